/*
 * Supplies ZK's Borderlayout class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Borderlayout;

public class BorderlayoutTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Borderlayout.class.getName();
	}

}
