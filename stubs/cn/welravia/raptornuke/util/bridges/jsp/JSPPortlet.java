/*
 * Stand-in for the raptornuke portal's JSP portlet bridge, which no registry serves: only the
 * members this library calls.
 */
package cn.welravia.raptornuke.util.bridges.jsp;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;

public class JSPPortlet extends GenericPortlet {

	@Override
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse)
			throws IOException, PortletException {
		callActionMethod(actionRequest, actionResponse);
	}

	/**
	 * Calls this portlet's public method named by the javax.portlet.action parameter.
	 */
	protected boolean callActionMethod(ActionRequest actionRequest, ActionResponse actionResponse)
			throws PortletException {
		String actionName = actionRequest.getParameter(ActionRequest.ACTION_NAME);
		if (actionName == null || actionName.length() == 0) {
			return false;
		}
		try {
			Method method = getClass().getMethod(actionName, ActionRequest.class, ActionResponse.class);
			method.invoke(this, actionRequest, actionResponse);
			return true;
		} catch (InvocationTargetException ite) {
			throw new PortletException(ite.getCause());
		} catch (Exception e) {
			throw new PortletException(e);
		}
	}
}
