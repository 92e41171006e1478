package cn.welravia.raptornuke.plugin.common.util;

/**
 * 字符池
 */
public class CharPool extends cn.welravia.raptornuke.portal.kernel.util.CharPool {

}
