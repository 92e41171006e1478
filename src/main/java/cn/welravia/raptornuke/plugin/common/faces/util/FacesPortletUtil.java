package cn.welravia.raptornuke.plugin.common.faces.util;

import cn.welravia.raptornuke.plugin.common.portlet.util.PortletUtil;

import javax.faces.context.FacesContext;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

/**
 * Portlet-typed versions of the FacesUtil accessors.
 */
public class FacesPortletUtil extends PortletUtil{
	/**
	 * Returns the current FacesContext object for the request being processed
	 * by this Thread.
	 * 
	 * @return the FacesContext
	 */
	public static final FacesContext getCurrentFacesContext() {
		return FacesContext.getCurrentInstance();
	}

	/**
	 * @return portlet request
	 */
	public static PortletRequest getRequest() {
		// Throws NullPointerException if no FacesContext is bound to this thread.
		FacesContext context = getCurrentFacesContext();
		Object request = context.getExternalContext().getRequest();
		if (request instanceof PortletRequest) {
			return (PortletRequest) request;
		}
		// Returns null when running under servlets rather than portlets.
		return null;
	}

	/**
	 * @return portlet response
	 */
	public static PortletResponse getResponse() {
		FacesContext context = getCurrentFacesContext();
		Object response = context.getExternalContext().getResponse();
		if (response instanceof PortletResponse) {
			return (PortletResponse) response;
		}
		return null;
	}

}
