/*
 * Supplies ZK's Doublespinner class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Doublespinner;

public class DoublespinnerTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Doublespinner.class.getName();
	}
}
