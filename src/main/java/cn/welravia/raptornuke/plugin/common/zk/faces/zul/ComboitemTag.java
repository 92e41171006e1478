/*
 * Supplies ZK's Comboitem class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Comboitem;

public class ComboitemTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Comboitem.class.getName();
	}

}
