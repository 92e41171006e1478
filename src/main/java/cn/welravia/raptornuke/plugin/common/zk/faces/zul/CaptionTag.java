/*
 * Supplies ZK's Caption class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Caption;

public class CaptionTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Caption.class.getName();
	}

}
