/*
 * Supplies ZK's Decimalbox class name as the component class name of this BaseDecimalbox tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.base.BaseDecimalbox;

import org.zkoss.zul.Decimalbox;

public class DecimalboxTag extends BaseDecimalbox {

	@Override
	protected String getComponentClassName() {
		return Decimalbox.class.getName();
	}
}
