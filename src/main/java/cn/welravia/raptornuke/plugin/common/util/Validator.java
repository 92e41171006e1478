package cn.welravia.raptornuke.plugin.common.util;

/**
 * 数据核实
 */
public class Validator extends cn.welravia.raptornuke.portal.kernel.util.Validator {

}
