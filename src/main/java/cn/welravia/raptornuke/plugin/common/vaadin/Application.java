/*
 * Base Vaadin application that runs the subclass's initialization first. When Config reports
 * portlet mode, it then adjusts the portlet's layout and registers the subclass's portlet
 * listener. Vaadin calls onRequestStart for each servlet or portlet request, and the request and
 * response are kept in fields so the typed getters can return them while that request is handled.
 * Subclasses supply the initialization, the listener and a forced height.
 */
package cn.welravia.raptornuke.plugin.common.vaadin;

import cn.welravia.raptornuke.plugin.common.kernel.Config;
import cn.welravia.raptornuke.plugin.common.util.Validator;

import com.vaadin.terminal.gwt.server.HttpServletRequestListener;
import com.vaadin.terminal.gwt.server.PortletApplicationContext2;
import com.vaadin.terminal.gwt.server.PortletApplicationContext2.PortletListener;
import com.vaadin.terminal.gwt.server.PortletRequestListener;
import com.vaadin.ui.Window.Notification;

import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class Application extends com.vaadin.Application implements
		HttpServletRequestListener, PortletRequestListener {

	public void init() {
		// Runs before the layout steps below, which all act on getMainWindow() without a null
		// check, so the subclass must set up the main window here.
		initialization();
		if (Config.getInstance().isPortlet()) {
			if (getContext() instanceof PortletApplicationContext2) {
				if (isFreeformLayout()) {
					// The script finds each Vaadin configuration whose id contains the portlet
					// name, sets the height of its element's parent to 100% and forces a relayout,
					// so the content can fill a free-form portlet.
					getMainWindow()
							.executeJavaScript(
									"for (var conf in vaadin.vaadinConfigurations){ if (conf.indexOf(\""
											+ getPortletName()
											+ "\") != -1){"
											+ "document.getElementById(conf)"
											+ ".parentNode.style.height = \"100%\";"
											+ "} } vaadin.forceLayout();");
				}

				// When a height such as "500px" is supplied, the content gets that fixed height
				// and a width that fills the portlet.
				if (Validator.isNotNull(getForcePortletHeight())) {
					getMainWindow().getContent().setWidth("100%");
					getMainWindow().getContent().setHeight(getForcePortletHeight());
				}

				if (getPortletListener() != null) {
					PortletApplicationContext2 ctx = (PortletApplicationContext2) getContext();
					// A RuntimeException during registration becomes an error notification in the
					// main window instead of failing init.
					try {
						ctx.addPortletListener(this, getPortletListener());
					} catch (RuntimeException e) {
						getMainWindow()
								.showNotification(
										"\u8b66\u544a\uff1aPortlet\u76d1\u542c\u5668\u52a0\u8f7d\u5931\u8d25!",
										Notification.TYPE_ERROR_MESSAGE);
					}
				}
			} else {
				// Portlet mode is configured but the context is not a portlet context, so an error
				// notification is shown and all portlet-specific setup is skipped.
				getMainWindow().showNotification("\u8b66\u544a\uff1a\u4e0d\u662f\u95e8\u6237\u73af\u5883!",
						Notification.TYPE_ERROR_MESSAGE);
			}
		}
	}

	public void onRequestStart(HttpServletRequest request,
			HttpServletResponse response) {
		// Overwrites the previous request's objects, so the fields always hold whatever the latest
		// request start set.
		this.request = request;
		this.response = response;
	}

	public void onRequestStart(PortletRequest request, PortletResponse response) {
		this.request = request;
		this.response = response;
	}

	/**
	 * The stored request and response are left in place when a request ends.
	 */
	public void onRequestEnd(HttpServletRequest request, HttpServletResponse response) {
	}

	public void onRequestEnd(PortletRequest request, PortletResponse response) {
	}

	protected Object getRequest() {
		return request;
	}

	/**
	 * Returns null unless Config reports portlet mode and the stored request is a PortletRequest;
	 * the servlet getters below apply the opposite mode check.
	 */
	protected PortletRequest getPortletRequest() {
		if (Config.getInstance().isPortlet())
			if (request instanceof PortletRequest) {
				return (PortletRequest) request;
			}
		return null;
	}

	protected HttpServletRequest getHttpServletRequest() {
		if (!Config.getInstance().isPortlet())
			if (request instanceof HttpServletRequest) {
				return (HttpServletRequest) request;
			}
		return null;
	}

	protected Object getResponse() {
		return response;
	}

	protected PortletResponse getPortletResponse() {
		if (Config.getInstance().isPortlet())
			if (response instanceof PortletResponse) {
				return (PortletResponse) response;
			}
		return null;
	}

	protected HttpServletResponse getHttpServletResponse() {
		if (!Config.getInstance().isPortlet())
			if (response instanceof HttpServletResponse) {
				return (HttpServletResponse) response;
			}
		return null;
	}

	public abstract void initialization();

	public abstract PortletListener getPortletListener();

	public abstract String getForcePortletHeight();

	protected boolean isFreeformLayout() {
		return false;
	}

	protected String getPortletName() {
		// Matched as a substring of Vaadin configuration ids in the free-form script; override
		// this when the portlet's id does not contain the class's simple name.
		return getClass().getSimpleName();
	}

	/**
	 * Typed as Object because either servlet or portlet objects are stored; volatile so that a
	 * value set on one thread is visible on others.
	 */
	private volatile Object request;
	private volatile Object response;

}
