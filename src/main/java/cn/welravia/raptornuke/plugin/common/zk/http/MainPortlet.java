/*
 * Renders ZK content inside a portlet by including a page chosen per portlet mode and then handing
 * off to the ZK layout portlet's view rendering. init reads one page per mode and a page-path root
 * from init parameters, and rejects malformed roots. Every include goes through checkPagePath, so
 * included paths must sit under that root. doDispatch routes the portal's extra modes, and render
 * lets a zkPage request parameter override mode routing entirely. When the
 * clear-request-parameters flag is set, each render-phase response is marked with that property.
 */
package cn.welravia.raptornuke.plugin.common.zk.http;

import cn.welravia.raptornuke.portal.kernel.log.Log;
import cn.welravia.raptornuke.portal.kernel.log.LogFactoryUtil;
import cn.welravia.raptornuke.portal.kernel.util.GetterUtil;
import cn.welravia.raptornuke.portal.kernel.util.Validator;
import cn.welravia.raptornuke.portal.util.PortalUtil;

import java.io.IOException;

import javax.portlet.PortletException;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.PortletResponse;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

import org.zkoss.zk.ui.http.DHtmlLayoutPortlet;

public class MainPortlet extends DHtmlLayoutPortlet {

	public static final String ZK_PAGE = "zkPage";

	@Override
	public void init() throws PortletException {
		if (_log.isDebugEnabled()) {
			_log.debug("init called.............");
		}

		super.init();

		// page-path is the root that every included page must start with; if it fails the checks
		// below, init throws.
		pagePath = getInitParameter("page-path");

		if (Validator.isNull(pagePath)) {
			// A missing root falls back to "/", which lets checkPagePath accept any absolute path.
			pagePath = "/";
		} else {
			// Dots are refused outright, so "/html/" passes while "/html.x/" or "/a//b/" throws.
			if (pagePath.contains("\\") || pagePath.contains("//")
					|| pagePath.contains(".") || pagePath.contains(" ")) {

				throw new PortletException("page-path " + pagePath
						+ " has invalid characters");
			}

			// Both ends must be slashes: "html/" and "/html" throw, while "/html/" passes. The
			// trailing slash keeps the prefix match in checkPagePath from also admitting siblings
			// such as "/htmlx/".
			if (!pagePath.startsWith("/") || !pagePath.endsWith("/")) {
				throw new PortletException("page-path " + pagePath
						+ " must start and end with a /");
			}
		}

		// Each mode's page comes straight from its init parameter with no default, so a mode whose
		// parameter is absent passes null to include.
		aboutPage = getInitParameter("about-page");
		configPage = getInitParameter("config-page");
		editPage = getInitParameter("edit-page");
		editDefaultsPage = getInitParameter("edit-defaults-page");
		editGuestPage = getInitParameter("edit-guest-page");
		helpPage = getInitParameter("help-page");
		previewPage = getInitParameter("preview-page");
		printPage = getInitParameter("print-page");
		viewPage = getInitParameter("view-page");
		clearRequestParameters = GetterUtil
				.getBoolean(getInitParameter("clear-request-parameters"));
	}

	protected void doAbout(
			RenderRequest renderRequest, RenderResponse renderResponse)
			throws IOException, PortletException {

		// Every mode handler follows this pattern: write the configured page into the response
		// first, then let the ZK base class render its view after it.
		include(aboutPage, renderRequest, renderResponse);

		super.doView(renderRequest, renderResponse);
	}

	protected void doConfig(
			RenderRequest renderRequest, RenderResponse renderResponse)
			throws IOException, PortletException {

		include(configPage, renderRequest, renderResponse);

		super.doView(renderRequest, renderResponse);
	}

	@Override
	protected void doEdit(
			RenderRequest renderRequest, RenderResponse renderResponse)
			throws IOException, PortletException {
		PortletPreferences prefs = renderRequest.getPreferences();

		// Without preferences, the edit modes fall back to the base class edit rendering instead
		// of the configured page; doEditDefaults and doEditGuest do the same.
		if (prefs == null) {
			super.doEdit(renderRequest, renderResponse);
		} else {
			include(editPage, renderRequest, renderResponse);

			super.doView(renderRequest, renderResponse);
		}

	}

	protected void doEditDefaults(
			RenderRequest renderRequest, RenderResponse renderResponse)
			throws IOException, PortletException {
		PortletPreferences prefs = renderRequest.getPreferences();

		if (prefs == null) {
			super.doEdit(renderRequest, renderResponse);
		} else {
			include(editDefaultsPage, renderRequest, renderResponse);

			super.doView(renderRequest, renderResponse);
		}

	}

	protected void doEditGuest(
			RenderRequest renderRequest, RenderResponse renderResponse)
			throws IOException, PortletException {
		PortletPreferences prefs = renderRequest.getPreferences();

		if (prefs == null) {
			super.doEdit(renderRequest, renderResponse);
		} else {
			include(editGuestPage, renderRequest, renderResponse);

			super.doView(renderRequest, renderResponse);
		}

	}

	protected void doHelp(
			RenderRequest renderRequest, RenderResponse renderResponse)
			throws IOException, PortletException {

		include(helpPage, renderRequest, renderResponse);

		super.doView(renderRequest, renderResponse);
	}

	protected void doPreview(
			RenderRequest renderRequest, RenderResponse renderResponse)
			throws IOException, PortletException {

		include(previewPage, renderRequest, renderResponse);

		super.doView(renderRequest, renderResponse);
	}

	protected void doPrint(
			RenderRequest renderRequest, RenderResponse renderResponse)
			throws IOException, PortletException {

		include(printPage, renderRequest, renderResponse);

		super.doView(renderRequest, renderResponse);
	}

	@Override
	protected void doView(
			RenderRequest renderRequest, RenderResponse renderResponse)
			throws PortletException, IOException {
		include(viewPage, renderRequest, renderResponse);

		super.doView(renderRequest, renderResponse);
	}

	/**
	 * GenericPortlet dispatches only view, edit and help; the portal's other modes go to their
	 * own methods here.
	 */
	@Override
	protected void doDispatch(
			RenderRequest renderRequest, RenderResponse renderResponse)
			throws PortletException, IOException {

		// Modes are matched by their exact string names, so a mode reaches a handler here only if
		// its toString equals one of these literals.
		String mode = renderRequest.getPortletMode().toString();

		if (mode.equals("about")) {
			doAbout(renderRequest, renderResponse);
		} else if (mode.equals("config")) {
			doConfig(renderRequest, renderResponse);
		} else if (mode.equals("edit_defaults")) {
			doEditDefaults(renderRequest, renderResponse);
		} else if (mode.equals("edit_guest")) {
			doEditGuest(renderRequest, renderResponse);
		} else if (mode.equals("preview")) {
			doPreview(renderRequest, renderResponse);
		} else if (mode.equals("print")) {
			doPrint(renderRequest, renderResponse);
		} else {
			// View, edit, help and any unmatched mode go to GenericPortlet's dispatch, which
			// reaches the doView, doEdit and doHelp overrides above.
			super.doDispatch(renderRequest, renderResponse);
		}
	}

	protected void include(
			String path, RenderRequest renderRequest,
			RenderResponse renderResponse)
			throws IOException, PortletException {

		// Every caller in this class uses the render phase, so the clear-request-parameters
		// property can always be set from these calls.
		include(path, renderRequest, renderResponse, PortletRequest.RENDER_PHASE);
	}

	protected void include(
			String path, PortletRequest portletRequest,
			PortletResponse portletResponse, String lifecycle)
			throws IOException, PortletException {

		PortletRequestDispatcher portletRequestDispatcher = getPortletContext()
				.getRequestDispatcher(path);

		// An unknown path is only logged, not thrown, and callers still go on to render the base
		// view.
		if (portletRequestDispatcher == null) {
			if (_log.isErrorEnabled()) {
				_log.error(path + " is not a valid include");
			}
		} else {
			// The path is checked only once a dispatcher exists and before the include writes
			// anything, so a rejected path throws without partial output from that page.
			checkPagePath(path);

			portletRequestDispatcher.include(portletRequest, portletResponse);
		}

		// This runs after the include whether or not a dispatcher was found, but only in the
		// render phase.
		if (clearRequestParameters
				&& lifecycle.equals(PortletRequest.RENDER_PHASE)) {

			portletResponse.setProperty("clear-request-parameters", "true");
		}
	}

	protected void checkPagePath(String path) throws PortletException {
		// With pagePath "/html/", "/html/view.zul" passes, and "/other/view.zul" fails the prefix
		// test. "/html/../x.zul" fails on ".." even though it starts with the root, and the
		// portal's resource-id check must also accept the path.
		if (!path.startsWith(pagePath) || path.contains("..")
				|| !PortalUtil.isValidResourceId(path)) {

			throw new PortletException("Path " + path
					+ " is not accessible by this portlet");
		}
	}

	@Override
	public void render(
			RenderRequest renderRequest, RenderResponse renderResponse)
			throws PortletException, IOException {
		if (_log.isDebugEnabled()) {
			_log.debug("Entering render");
		}
		String zkPage = renderRequest.getParameter(ZK_PAGE);
		// A zkPage parameter takes priority over the portlet mode. The named page is included and
		// the ZK view rendered directly, bypassing GenericPortlet.render and so doDispatch; the
		// path still goes through checkPagePath.
		if (zkPage != null) {
			include(zkPage, renderRequest, renderResponse,
					PortletRequest.RENDER_PHASE);
			super.doView(renderRequest, renderResponse);
		} else {
			super.render(renderRequest, renderResponse);
		}

	}

	/**
	 * Root prefix for all included paths: set by init and read by checkPagePath on every include.
	 */
	protected String pagePath;

	protected boolean clearRequestParameters;
	protected String aboutPage;

	protected String configPage;
	protected String editPage;
	protected String editDefaultsPage;
	protected String editGuestPage;

	protected String helpPage;

	protected String previewPage;

	protected String printPage;

	protected String viewPage;

	private static Log _log = LogFactoryUtil.getLog(MainPortlet.class);
}
