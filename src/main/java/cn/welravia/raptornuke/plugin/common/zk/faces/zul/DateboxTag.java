/*
 * Supplies ZK's Datebox class name as the component class name of this BaseDatebox tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.base.BaseDatebox;

import org.zkoss.zul.Datebox;

public class DateboxTag extends BaseDatebox {

	@Override
	protected String getComponentClassName() {
		return Datebox.class.getName();
	}

}
