package cn.welravia.raptornuke.plugin.common.portlet.util;

import cn.welravia.raptornuke.plugin.common.util.Validator;

import javax.portlet.PortletConfig;
import javax.portlet.PortletMode;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.WindowState;
import javax.servlet.http.HttpServletRequest;

/**
 * 门户对象实用类：portlet包含的页面从请求属性中取得portlet的request、response和config
 */
public class PortletUtil {

	/**
	 * The portlet container puts these on the servlet request of an included page.
	 */
	public static PortletRequest getPortletRequest(HttpServletRequest request) {
		return (PortletRequest) request.getAttribute("javax.portlet.request");
	}

	public static PortletResponse getPortletResponse(HttpServletRequest request) {
		return (PortletResponse) request.getAttribute("javax.portlet.response");
	}

	public static PortletConfig getPortletConfig(HttpServletRequest request) {
		return (PortletConfig) request.getAttribute("javax.portlet.config");
	}

	/**
	 * An empty name gives the request's own mode.
	 */
	public static PortletMode getPortletMode(PortletRequest request, String name) {
		return Validator.isNull(name) ? request.getPortletMode() : new PortletMode(name);
	}

	/**
	 * An empty name gives the request's own window state.
	 */
	public static WindowState getWindowState(PortletRequest request, String name) {
		return Validator.isNull(name) ? request.getWindowState() : new WindowState(name);
	}
}
