/*
 * Builds MainPortlet against a mock portlet context backed by src/test/webapp and the embedded
 * app's ZK WebManager, then checks how it renders. init rejects malformed page-path values. render
 * includes the page for the current mode, including the portal's about and edit_defaults modes,
 * and then ZK's view. A zk page parameter is included only when it lies under the page path. Each
 * render must also set the clear-request-parameters property from the init parameter.
 */
package cn.welravia.raptornuke.plugin.common.zk;

import static org.junit.Assert.*;

import cn.welravia.raptornuke.plugin.common.Web;
import cn.welravia.raptornuke.plugin.common.zk.http.MainPortlet;

import java.util.ListResourceBundle;
import java.util.Locale;

import javax.portlet.PortletException;
import javax.portlet.PortletMode;

import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.portlet.MockPortletConfig;
import org.springframework.mock.web.portlet.MockPortletContext;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;

public class MainPortletTest {

	/**
	 * Replaced on every render, so each check reads only its own output.
	 */
	private MockRenderResponse response = new MockRenderResponse();

	private MainPortlet portlet(String pagePath) throws Exception {
		// The portlet context borrows the running app's ZK WebManager, so the app must be up
		// first.
		Web.url("/");
		MockPortletContext context = new MockPortletContext("src/test/webapp", new FileSystemResourceLoader());
		String webManager = "javax.zkoss.zk.ui.WebManager";
		context.setAttribute(webManager, Web.app.getServletContext().getAttribute(webManager));
		MockPortletConfig config = new MockPortletConfig(context, "zk");
		// Supplies the portlet title from a one-entry bundle.
		config.setResourceBundle(Locale.ENGLISH, new ListResourceBundle() {
			protected Object[][] getContents() {
				return new Object[][] { { "javax.portlet.title", "zk" } };
			}
		});
		config.addInitParameter("page-path", pagePath);
		config.addInitParameter("zk_page", "/zk/hello.zul");
		config.addInitParameter("clear-request-parameters", "true");
		// Each mode maps to /html/zk/ plus the mode name plus .jsp; edit-defaults takes a hyphen,
		// though the mode name is edit_defaults.
		for (String mode : new String[] { "view", "edit", "help", "about", "edit-defaults" }) {
			config.addInitParameter(mode + "-page", "/html/zk/" + mode + ".jsp");
		}
		MainPortlet portlet = new MainPortlet();
		portlet.init(config);
		return portlet;
	}

	private String render(MainPortlet portlet, MockRenderRequest request) throws Exception {
		response = new MockRenderResponse();
		portlet.render(request, response);
		// Every render must include ZK's own view after the mode page.
		assertTrue(response.getContentAsString().contains("zk view"));
		assertEquals("true", response.getProperty("clear-request-parameters"));
		return response.getIncludedUrl();
	}

	@Test
	public void initRefusesBadPagePaths() throws Exception {
		// Each value breaks one rule: a dot in a segment, an empty segment, no leading slash, or
		// no trailing slash.
		for (String bad : new String[] { "/html/zk.x/", "/html//zk/", "html/zk/", "/html/zk" }) {
			try {
				portlet(bad);
				fail(bad);
			} catch (PortletException e) {
				assertTrue(e.getMessage().startsWith("page-path " + bad));
			}
		}
	}

	@Test
	public void includesTheModePageThenZksView() throws Exception {
		MainPortlet portlet = portlet("/html/zk/");
		for (PortletMode mode : new PortletMode[] { PortletMode.VIEW, PortletMode.EDIT, PortletMode.HELP }) {
			// PortletMode's toString gives the lowercase mode name, so VIEW maps to
			// /html/zk/view.jsp.
			assertEquals("/html/zk/" + mode + ".jsp", render(portlet, new MockRenderRequest(mode)));
		}
	}

	@Test
	public void dispatchesThePortalsOwnModesToTheirPages() throws Exception {
		MainPortlet portlet = portlet("/html/zk/");
		assertEquals("/html/zk/about.jsp", render(portlet, new MockRenderRequest(new PortletMode("about"))));
		// The mode name edit_defaults, with an underscore, maps to the edit-defaults page.
		assertEquals("/html/zk/edit-defaults.jsp", render(portlet, new MockRenderRequest(new PortletMode("edit_defaults"))));
	}

	@Test
	public void includesTheZkPageParameterOnlyUnderThePagePath() throws Exception {
		MainPortlet portlet = portlet("/html/zk/");
		MockRenderRequest request = new MockRenderRequest();
		request.setParameter(MainPortlet.ZK_PAGE, "/html/zk/other.jsp");
		// A page under /html/zk/ is included in place of the mode page.
		assertEquals("/html/zk/other.jsp", render(portlet, request));
		// One path lies outside the page path, and the other climbs out of it with ..
		for (String bad : new String[] { "/html/other.jsp", "/html/zk/../x.jsp" }) {
			request.setParameter(MainPortlet.ZK_PAGE, bad);
			try {
				portlet.render(request, new MockRenderResponse());
				fail(bad);
			} catch (PortletException e) {
				assertEquals("Path " + bad + " is not accessible by this portlet", e.getMessage());
			}
		}
	}
}
