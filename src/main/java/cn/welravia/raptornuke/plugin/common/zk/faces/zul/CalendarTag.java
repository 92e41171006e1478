/*
 * Supplies ZK's Calendar class name as the component class name of this BaseCalendar tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.base.BaseCalendar;

import org.zkoss.zul.Calendar;

public class CalendarTag extends BaseCalendar {

	@Override
	protected String getComponentClassName() {
		return Calendar.class.getName();
	}

}
