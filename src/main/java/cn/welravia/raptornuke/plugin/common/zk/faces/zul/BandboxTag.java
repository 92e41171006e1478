/*
 * Supplies ZK's Bandbox class name as the component class name of this BranchInput tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.base.BranchInput;

import org.zkoss.zul.Bandbox;

public class BandboxTag extends BranchInput {

	@Override
	protected String getComponentClassName() {
		return Bandbox.class.getName();
	}
}
