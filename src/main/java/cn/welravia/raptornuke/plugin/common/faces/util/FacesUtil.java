/*
 * Static helpers over the current thread's FacesContext for servlet-based Faces requests: fetching
 * the request and response, switching views and resolving beans by name.
 */
package cn.welravia.raptornuke.plugin.common.faces.util;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FacesUtil {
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
	 * @return servlet request
	 */
	public static HttpServletRequest getRequest() {
		// Returns null when the request is not an HttpServletRequest, for example inside a
		// portlet; with no FacesContext on the thread this line throws NullPointerException.
		FacesContext context = getCurrentFacesContext();
		Object request = context.getExternalContext().getRequest();
		if (request instanceof HttpServletRequest) {
			return (HttpServletRequest) request;
		}
		return null;
	}

	/**
	 * @return servlet response
	 */
	public static HttpServletResponse getResponse() {
		FacesContext context = getCurrentFacesContext();
		Object response = context.getExternalContext().getResponse();
		if (response instanceof HttpServletResponse) {
			return (HttpServletResponse) response;
		}
		return null;
	}

	/**
	 * 跳转其他视图
	 * 
	 * @param viewId
	 *            视图ID
	 */
	public static final void sendRedirect(String viewId) {
		// Not an HTTP redirect: the new view replaces the view root, and renderResponse skips the
		// remaining lifecycle phases so that this view renders in the same request.
		FacesContext context = getCurrentFacesContext();
		UIViewRoot view = context.getApplication().getViewHandler()
				.createView(context, viewId);
		view.setViewId(viewId);
		context.setViewRoot(view);
		context.renderResponse();
	}

	/**
	 * 在Faces配置文件中获取Bean
	 * 
	 * @param name
	 *            Bean名称
	 * @return Bean对象
	 */
	public static Object getBean(String name) {
		FacesContext context = getCurrentFacesContext();
		return context.getApplication().getVariableResolver()
				.resolveVariable(context, name);
	}
}
