/*
 * A Vaadin application for the tests that keeps what it sees in static fields. Initialization
 * records the servlet request's URI, whether a servlet response exists, and the portlet request
 * and response. Its portlet listener appends each render and action it hears. It also forces a
 * portlet height of 300px, which the test reads back from the window's content.
 */
package cn.welravia.raptornuke.plugin.common.vaadin;

import com.vaadin.terminal.gwt.server.PortletApplicationContext2.PortletListener;
import com.vaadin.ui.Window;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.EventRequest;
import javax.portlet.EventResponse;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;

/** Records what the base application hands it, and what its portlet listener hears. */
public class SampleApplication extends Application {

	/**
	 * Written during initialization and read by the test after the request returns; null until
	 * then.
	 */
	static volatile String seen;

	/**
	 * Grows across requests and is not cleared in this class, so a test comparing it exactly
	 * depends on the requests made before.
	 */
	static final StringBuffer heard = new StringBuffer();

	@Override
	public void initialization() {
		setMainWindow(new Window("sample"));
		// The request is checked for null before its URI is read, because under a portlet there is
		// none.
		seen = (getHttpServletRequest() == null ? null : getHttpServletRequest().getRequestURI()) + ","
				+ (getHttpServletResponse() != null) + "," + getPortletRequest() + "," + getPortletResponse();
	}

	@Override
	public PortletListener getPortletListener() {
		return new PortletListener() {
			public void handleRenderRequest(RenderRequest request, RenderResponse response, Window window) {
				// Records the height of the window's content, which reflects the forced portlet
				// height.
				heard.append("render " + window.getContent().getHeight() + ";");
			}

			public void handleActionRequest(ActionRequest request, ActionResponse response, Window window) {
				heard.append("action;");
			}

			// Event and resource requests are not recorded.
			public void handleEventRequest(EventRequest request, EventResponse response, Window window) {
			}

			public void handleResourceRequest(ResourceRequest request, ResourceResponse response, Window window) {
			}
		};
	}

	@Override
	public String getForcePortletHeight() {
		return "300px";
	}
}
