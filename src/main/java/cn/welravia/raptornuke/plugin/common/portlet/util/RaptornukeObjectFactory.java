/*
 * Static helpers that fetch portal objects for an HTTP request. They get the company through
 * PortalUtil and the theme display from the request or, failing that, the session. They also build
 * a service context with ServiceContextFactory after the theme display has been placed on the
 * request.
 */
package cn.welravia.raptornuke.plugin.common.portlet.util;

import cn.welravia.raptornuke.portal.PortalException;
import cn.welravia.raptornuke.portal.SystemException;
import cn.welravia.raptornuke.portal.model.Company;
import cn.welravia.raptornuke.portal.service.ServiceContext;
import cn.welravia.raptornuke.portal.service.ServiceContextFactory;
import cn.welravia.raptornuke.portal.theme.ThemeDisplay;
import cn.welravia.raptornuke.portal.util.PortalUtil;

import javax.servlet.http.HttpServletRequest;

/**
 * 
 * @ClassName: RaptornukeObjectFactory
 * @Description: portal对象工厂
 *
 */
public class RaptornukeObjectFactory {
	
	private RaptornukeObjectFactory(){
		
	}

	public static Company getCompanyInstance(HttpServletRequest request) throws PortalException, SystemException {
		return PortalUtil.getCompany(request);
	}

	public static ThemeDisplay getThemeDisplayInstance(
			HttpServletRequest request) {
		ThemeDisplay themeDisplay = (ThemeDisplay) request
				.getAttribute("THEME_DISPLAY");
		// Copies the session value onto the request so later lookups find it there; if the session
		// lacks it too, null is returned.
		if (themeDisplay == null) {
			themeDisplay = (ThemeDisplay) request.getSession().getAttribute(
					"THEME_DISPLAY");
			request.setAttribute("THEME_DISPLAY", themeDisplay);
		}
		return themeDisplay;
	}

	public static ServiceContext getServiceContextInstance(
			HttpServletRequest request) {
		ServiceContext serviceContext = null;
		// ensures the theme display is present on the request
		getThemeDisplayInstance(request);
		// Any failure is swallowed and the method returns null, so callers must check the result.
		try {
			serviceContext = ServiceContextFactory.getInstance(request);
		} catch (Exception e) {
		}
		return serviceContext;
	}
}
