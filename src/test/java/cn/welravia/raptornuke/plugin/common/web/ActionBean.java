/*
 * A bean for JSPPortletTest: a static counter tracks how many instances were made, save echoes the
 * two bean-selecting request parameters into a render parameter, and fail always throws.
 */
package cn.welravia.raptornuke.plugin.common.web;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;

/** A bean whose methods JSPPortlet calls for an action. */
public class ActionBean {

	/**
	 * Lets a test check whether a call created a new bean.
	 */
	static int created;

	public ActionBean() {
		created++;
	}

	public void save(ActionRequest request, ActionResponse response) {
		// One of the two parameters is null when the bean was chosen the other way.
		response.setRenderParameter("saved", request.getParameter("_processActionBeanType_") + "|"
				+ request.getParameter("_processActionBeanName_"));
	}

	public void fail(ActionRequest request, ActionResponse response) {
		throw new IllegalStateException("failed");
	}
}
