/*
 * Supplies ZK's Combobox class name as the component class name of this BranchInput tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.base.BranchInput;

import org.zkoss.zul.Combobox;

public class ComboboxTag extends BranchInput {

	@Override
	protected String getComponentClassName() {
		return Combobox.class.getName();
	}

}
