/*
 * Supplies ZK's Cell class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Cell;

public class CellTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Cell.class.getName();
	}
}
