/*
 * Supplies ZK's Columns class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Columns;

public class ColumnsTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Columns.class.getName();
	}

}
