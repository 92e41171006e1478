/*
 * Stand-in for the raptornuke portal, which no registry serves: only the members this library calls.
 */
package cn.welravia.raptornuke.portal.util;

import cn.welravia.raptornuke.portal.PortalException;
import cn.welravia.raptornuke.portal.model.Company;

import java.util.Locale;

import javax.portlet.PortletRequest;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

public class PortalUtil {

	/**
	 * The portal keeps the servlet request of a portlet request under this attribute.
	 */
	public static final String HTTP_SERVLET_REQUEST = HttpServletRequest.class.getName();

	/**
	 * The portal resolves the company of every request it serves and puts its id on the request.
	 */
	public static Company getCompany(HttpServletRequest request) throws PortalException {
		Object companyId = request.getAttribute("COMPANY_ID");
		if (companyId == null) {
			throw new PortalException("No company for the request " + request.getRequestURI());
		}
		return new Company(Long.parseLong(companyId.toString()));
	}

	public static HttpServletRequest getOriginalServletRequest(HttpServletRequest request) {
		ServletRequest original = request;
		while (original instanceof HttpServletRequestWrapper) {
			original = ((HttpServletRequestWrapper) original).getRequest();
		}
		return (HttpServletRequest) original;
	}

	public static HttpServletRequest getHttpServletRequest(PortletRequest portletRequest) {
		return (HttpServletRequest) portletRequest.getAttribute(HTTP_SERVLET_REQUEST);
	}

	/**
	 * A portlet may include any resource of its web application except the protected folders.
	 */
	public static boolean isValidResourceId(String resourceId) {
		if (resourceId == null || resourceId.length() == 0) {
			return false;
		}
		String path = resourceId.toUpperCase(Locale.ENGLISH);
		return !path.contains("/WEB-INF/") && !path.contains("/META-INF/");
	}
}
