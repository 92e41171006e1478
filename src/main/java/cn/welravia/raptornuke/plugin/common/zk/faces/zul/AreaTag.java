/*
 * Supplies ZK's Area class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Area;

public class AreaTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Area.class.getName();
	}

}
