/*
 * Pattern strings for date-only and date-with-time text formats.
 */
package cn.welravia.raptornuke.plugin.common.util;

/**
 * 日期转换常量
 */
public interface DateConvertConstants {
	
	public final static String DATE_FORMAT = "yyyy-MM-dd";
	
	public final static String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
}
