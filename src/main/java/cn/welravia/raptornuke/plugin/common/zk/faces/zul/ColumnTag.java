/*
 * Supplies ZK's Column class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Column;

public class ColumnTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Column.class.getName();
	}

}
