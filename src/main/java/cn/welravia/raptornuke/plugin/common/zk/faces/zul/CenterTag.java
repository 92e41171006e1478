/*
 * Supplies ZK's Center class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Center;

public class CenterTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Center.class.getName();
	}
}
