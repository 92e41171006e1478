/*
 * Stand-in for the raptornuke portal, which no registry serves: only the members this library calls.
 */
package cn.welravia.raptornuke.portal.service;

import cn.welravia.raptornuke.portal.PortalException;

import javax.servlet.http.HttpServletRequest;

public class ServiceContextFactory {

	/**
	 * A service context belongs to a portal request, which carries its THEME_DISPLAY.
	 */
	public static ServiceContext getInstance(HttpServletRequest request) throws PortalException {
		if (request.getAttribute("THEME_DISPLAY") == null) {
			throw new PortalException("The request has no THEME_DISPLAY");
		}
		return new ServiceContext();
	}
}
