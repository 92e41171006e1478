package cn.welravia.raptornuke.plugin.common.web.util;

import cn.welravia.raptornuke.plugin.common.util.Validator;

import javax.servlet.FilterConfig;

/**
 * 过滤器配置实用类
 */
public class FilterConfigUtil {

	/**
	 * Returns the init parameter, or defaultValue when it is absent or empty.
	 */
	public static String getParameter(FilterConfig config, String name, String defaultValue) {
		String value = config.getInitParameter(name);
		return Validator.isNull(value) ? defaultValue : value;
	}
}
