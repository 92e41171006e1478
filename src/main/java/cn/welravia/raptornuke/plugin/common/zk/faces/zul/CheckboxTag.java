/*
 * Supplies ZK's Checkbox class name as the component class name of this BaseCheckbox tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.base.BaseCheckbox;

import org.zkoss.zul.Checkbox;

public class CheckboxTag extends BaseCheckbox {

	@Override
	protected String getComponentClassName() {
		return Checkbox.class.getName();
	}
}
