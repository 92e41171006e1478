/*
 * Checks the Vaadin Application base both as a servlet and under ApplicationPortlet2. Over HTTP,
 * initialization sees the servlet request and response and no portlet objects. Under the portlet
 * it sees only the portlet render request and response, and the application's portlet listener
 * hears the render, with the window height, and then the later action. The PORTLET property is set
 * in Config for the portlet test only and removed in finally.
 */
package cn.welravia.raptornuke.plugin.common.vaadin;

import static org.junit.Assert.*;

import cn.welravia.raptornuke.plugin.common.Web;
import cn.welravia.raptornuke.plugin.common.kernel.Config;

import com.vaadin.terminal.gwt.server.ApplicationPortlet2;

import java.io.StringReader;
import java.util.Locale;
import java.util.PropertyResourceBundle;

import javax.portlet.PortletMode;

import org.junit.Test;
import org.springframework.mock.web.portlet.MockActionRequest;
import org.springframework.mock.web.portlet.MockActionResponse;
import org.springframework.mock.web.portlet.MockPortletConfig;
import org.springframework.mock.web.portlet.MockPortletSession;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;

public class ApplicationTest {

	@Test
	public void initializationSeesTheServletRequestOfItsFirstRequest() throws Exception {
		assertTrue(Web.get("/app/vaadin/").contains("sample"));
		// The recorded string is the request URI, whether a servlet response exists, and then the
		// two portlet objects, which are null here.
		assertEquals("/app/vaadin/,true,null,null", SampleApplication.seen);
	}

	@Test
	public void underApplicationPortlet2ItSizesTheWindowAndItsPortletListenerHearsRequests() throws Exception {
		// The properties come from a static accessor, so this entry must be removed again in
		// finally or it would reach other tests.
		Config.getProps().setProperty("PORTLET", "true");
		try {
			MockPortletConfig config = new MockPortletConfig();
			config.addInitParameter("application", SampleApplication.class.getName());
			config.setResourceBundle(Locale.ENGLISH, new PropertyResourceBundle(new StringReader("javax.portlet.title=t")));
			ApplicationPortlet2 portlet = new ApplicationPortlet2();
			portlet.init(config);
			MockPortletSession session = new MockPortletSession();
			MockRenderRequest render = new MockRenderRequest(PortletMode.VIEW);
			render.setSession(session);
			MockRenderResponse response = new MockRenderResponse();
			portlet.render(render, response);
			// There is no servlet request here, so the URI slot is null and the response flag is
			// false.
			assertEquals("null,false," + render + "," + response, SampleApplication.seen);

			MockActionRequest action = new MockActionRequest();
			// Reusing the same portlet session lets the action reach the application created
			// during the render.
			action.setSession(session);
			portlet.processAction(action, new MockActionResponse());
			// The render was heard with the content height 300.0, from the forced 300px, and then
			// the action was heard.
			assertEquals("render 300.0;action;", SampleApplication.heard.toString());
		} finally {
			Config.getProps().remove("PORTLET");
		}
	}
}
