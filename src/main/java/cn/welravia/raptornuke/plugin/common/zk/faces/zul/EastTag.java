/*
 * Supplies ZK's East class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.East;

public class EastTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return East.class.getName();
	}

}
