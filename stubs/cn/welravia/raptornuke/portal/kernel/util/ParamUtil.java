/*
 * Stand-in for the raptornuke portal, which no registry serves: only the members this library calls.
 */
package cn.welravia.raptornuke.portal.kernel.util;

import javax.portlet.PortletRequest;
import javax.servlet.http.HttpServletRequest;

public class ParamUtil {

	public static String getString(PortletRequest request, String param) {
		return GetterUtil.getString(request.getParameter(param));
	}

	public static String getString(HttpServletRequest request, String param) {
		return GetterUtil.getString(request.getParameter(param));
	}
}
