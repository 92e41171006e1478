/*
 * Supplies ZK's Chart class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Chart;

public class ChartTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Chart.class.getName();
	}

}
