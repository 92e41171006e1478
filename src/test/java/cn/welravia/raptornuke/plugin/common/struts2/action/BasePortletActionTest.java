/*
 * Boots the Struts JSR-168 dispatcher with a mock portlet config and renders one view request. It
 * then checks what SamplePortletAction recorded: the portlet name, a present response and present
 * preferences, and a session attribute in application scope. The default view action index in the
 * /view namespace ends in an include of /view/index.jsp.
 */
package cn.welravia.raptornuke.plugin.common.struts2.action;

import static javax.portlet.PortletSession.APPLICATION_SCOPE;
import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.Locale;
import java.util.PropertyResourceBundle;

import javax.portlet.PortletMode;
import javax.portlet.PortletSession;

import org.apache.struts2.portlet.dispatcher.Jsr168Dispatcher;
import org.junit.Test;
import org.springframework.mock.web.portlet.MockPortletConfig;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;

public class BasePortletActionTest {

	@Test
	public void underTheStrutsPortletDispatcherTheActionGetsThePortletsObjects() throws Exception {
		MockPortletConfig config = new MockPortletConfig(null, "shop");
		// Supplies the portlet title as a one-entry resource bundle.
		config.setResourceBundle(Locale.ENGLISH, new PropertyResourceBundle(new StringReader("javax.portlet.title=t")));
		// struts-portlet.xml maps the view action, and the two standard files before it supply the
		// defaults and plugin settings.
		config.addInitParameter("config", "struts-default.xml,struts-plugin.xml,struts-portlet.xml");
		config.addInitParameter("viewNamespace", "/view");
		config.addInitParameter("defaultViewAction", "index");
		Jsr168Dispatcher dispatcher = new Jsr168Dispatcher();
		dispatcher.init(config);
		MockRenderRequest request = new MockRenderRequest(PortletMode.VIEW);
		MockRenderResponse response = new MockRenderResponse();
		dispatcher.render(request, response);

		assertEquals("shop,true,true", request.getAttribute("seen"));
		PortletSession session = request.getPortletSession();
		assertEquals(3, session.getAttribute("a", APPLICATION_SCOPE));
		// The attribute was set in application scope only, so the default portlet scope has no
		// value for it.
		assertNull(session.getAttribute("a"));
		assertEquals("/view/index.jsp", response.getIncludedUrl());
	}
}
