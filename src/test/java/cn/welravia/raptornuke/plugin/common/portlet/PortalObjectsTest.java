/*
 * Checks the factory methods that take portal objects from a servlet request, and the portlet
 * helpers that pick a mode or window state. A company needs a COMPANY_ID request attribute. A
 * ThemeDisplay found in the session is kept on the request, and a service context is built only
 * once a ThemeDisplay is available. An empty or null name falls back to the request's own mode or
 * state.
 */
package cn.welravia.raptornuke.plugin.common.portlet;

import static org.junit.Assert.*;

import cn.welravia.raptornuke.plugin.common.portlet.util.PortletUtil;
import cn.welravia.raptornuke.plugin.common.portlet.util.RaptornukeObjectFactory;
import cn.welravia.raptornuke.portal.PortalException;
import cn.welravia.raptornuke.portal.theme.ThemeDisplay;

import javax.portlet.PortletMode;
import javax.portlet.WindowState;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.portlet.MockRenderRequest;

public class PortalObjectsTest {

	/**
	 * JUnit makes a new test instance for each test method, so this request starts empty every
	 * time.
	 */
	private final MockHttpServletRequest request = new MockHttpServletRequest();

	@Test
	public void companyOfTheRequest() throws Exception {
		try {
			// Without a COMPANY_ID attribute the lookup throws PortalException, and the catch
			// block then supplies the id for the second call.
			RaptornukeObjectFactory.getCompanyInstance(request);
			fail();
		} catch (PortalException e) {
			request.setAttribute("COMPANY_ID", 7L);
		}
		assertEquals(7, RaptornukeObjectFactory.getCompanyInstance(request).getCompanyId());
	}

	@Test
	public void themeDisplayFromTheSessionIsKeptOnTheRequestForTheServiceContext() {
		assertNull(RaptornukeObjectFactory.getServiceContextInstance(request));
		ThemeDisplay themeDisplay = new ThemeDisplay();
		request.getSession().setAttribute("THEME_DISPLAY", themeDisplay);
		assertSame(themeDisplay, RaptornukeObjectFactory.getThemeDisplayInstance(request));
		// The same object is still returned after it is removed from the session, so the first
		// call must have stored it on the request.
		request.getSession().removeAttribute("THEME_DISPLAY");
		assertSame(themeDisplay, RaptornukeObjectFactory.getThemeDisplayInstance(request));
		assertNotNull(RaptornukeObjectFactory.getServiceContextInstance(request));
	}

	@Test
	public void modeAndWindowStateAskedForOrTheRequestsOwn() {
		MockRenderRequest portletRequest = new MockRenderRequest(PortletMode.EDIT);
		assertEquals(PortletMode.EDIT, PortletUtil.getPortletMode(portletRequest, ""));
		assertEquals(PortletMode.HELP, PortletUtil.getPortletMode(portletRequest, "help"));
		// A null state name keeps the request's own state, which is NORMAL for a fresh mock render
		// request.
		assertEquals(WindowState.NORMAL, PortletUtil.getWindowState(portletRequest, null));
		assertEquals(WindowState.MAXIMIZED, PortletUtil.getWindowState(portletRequest, "maximized"));
	}
}
