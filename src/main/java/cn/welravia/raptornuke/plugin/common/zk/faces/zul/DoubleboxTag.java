/*
 * Supplies ZK's Doublebox class name as the component class name of this BaseDoublebox tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.base.BaseDoublebox;

import org.zkoss.zul.Doublebox;

public class DoubleboxTag extends BaseDoublebox {

	@Override
	protected String getComponentClassName() {
		return Doublebox.class.getName();
	}
}
