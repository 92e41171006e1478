package cn.welravia.raptornuke.plugin.common.util;

/**
 * 日期转换
 * @see cn.welravia.raptornuke.portal.kernel.util.DateConvertUtil
 */
public class DateConvertUtil extends cn.welravia.raptornuke.portal.kernel.util.DateConvertUtil {

}
