package cn.welravia.raptornuke.plugin.common.util;

/**
 * 字符串常量
 */
public class StringPool extends cn.welravia.raptornuke.portal.kernel.util.StringPool {

}
