/*
 * Finds the portlet request, response and config that a portlet container stores as page
 * attributes, starting from a JSP PageContext. The request and response lookups first read the
 * lifecycle phase from the servlet request attribute javax.portlet.lifecycle_phase and map it to a
 * page attribute name, so both need that attribute to be set. The config lookup reads one fixed
 * page attribute whatever the phase.
 */
package cn.welravia.raptornuke.plugin.common.web.util;

import cn.welravia.raptornuke.plugin.common.portlet.util.PortletUtil;

import javax.portlet.PortletConfig;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

/**
 * @category 门户JSP、JSF标签组件实用类,统一返回PortletRequest、PortletResponse、 PortletConfig对象
 */
public class JSPPortletUtil extends PortletUtil {
	public static PortletRequest getPortletRequest(PageContext pageContext) {

		HttpServletRequest servletRequest = (HttpServletRequest) pageContext
				.getRequest();

		String lifecycle = (String) servletRequest
				.getAttribute("javax.portlet.lifecycle_phase");

		String portletRequestAttrName = null;

		// Each phase picks its own page attribute, e.g. RENDER_PHASE reads renderRequest; a phase
		// other than these four leaves the name null.
		if (lifecycle.equals("ACTION_PHASE")) {
			portletRequestAttrName = "actionRequest";
		} else if (lifecycle.equals("EVENT_PHASE")) {
			portletRequestAttrName = "eventRequest";
		} else if (lifecycle.equals("RENDER_PHASE")) {
			portletRequestAttrName = "renderRequest";
		} else if (lifecycle.equals("RESOURCE_PHASE")) {
			portletRequestAttrName = "resourceRequest";
		}

		return (PortletRequest) pageContext
				.getAttribute(portletRequestAttrName);

	}

	public static PortletResponse getPortletResponse(PageContext pageContext) {

		HttpServletRequest servletRequest = (HttpServletRequest) pageContext
				.getRequest();

		String lifecycle = (String) servletRequest
				.getAttribute("javax.portlet.lifecycle_phase");

		String portletResponseAttrName = null;

		// Same phase-to-name mapping as the request lookup but ending in Response, e.g.
		// ACTION_PHASE reads actionResponse.
		if (lifecycle.equals("ACTION_PHASE")) {
			portletResponseAttrName = "actionResponse";
		} else if (lifecycle.equals("EVENT_PHASE")) {
			portletResponseAttrName = "eventResponse";
		} else if (lifecycle.equals("RENDER_PHASE")) {
			portletResponseAttrName = "renderResponse";
		} else if (lifecycle.equals("RESOURCE_PHASE")) {
			portletResponseAttrName = "resourceResponse";
		}

		return (PortletResponse) pageContext
				.getAttribute(portletResponseAttrName);

	}

	public static PortletConfig getPortletConfig(PageContext pageContext) {
		return (PortletConfig) pageContext.getAttribute("portletConfig");
	}
}
