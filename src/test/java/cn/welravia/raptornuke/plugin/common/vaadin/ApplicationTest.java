package cn.welravia.raptornuke.plugin.common.vaadin;

import static org.junit.Assert.*;

import cn.welravia.raptornuke.plugin.common.Web;
import cn.welravia.raptornuke.plugin.common.kernel.Config;

import com.vaadin.terminal.gwt.server.PortletApplicationContext;
import com.vaadin.terminal.gwt.server.PortletApplicationContext.PortletListener;

import java.net.URL;
import java.util.Properties;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

import org.junit.Test;
import org.springframework.mock.web.portlet.MockPortletSession;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;

public class ApplicationTest {

	@Test
	public void initializationSeesTheServletRequestOfItsFirstRequest() throws Exception {
		assertTrue(Web.get("/app/vaadin/").contains("sample"));
		assertEquals("/app/vaadin/,true,null,null", SampleApplication.seen);
	}

	@Test
	public void inAPortletItSizesTheWindowAndRegistersThePortletListener() throws Exception {
		Config.getProps().setProperty("PORTLET", "true");
		try {
			final StringBuilder heard = new StringBuilder();
			SampleApplication application = new SampleApplication();
			application.height = "300px";
			application.listener = new PortletListener() {
				public void handleRenderRequest(RenderRequest request, RenderResponse response) {
					heard.append("render");
				}

				public void handleActionRequest(ActionRequest request, ActionResponse response) {
				}
			};
			RenderRequest request = new MockRenderRequest();
			RenderResponse response = new MockRenderResponse();
			application.onRequestStart(request, response);
			PortletApplicationContext context = PortletApplicationContext.getApplicationContext(new MockPortletSession());
			application.start(new URL("http://127.0.0.1/"), new Properties(), context);

			assertEquals("null,false," + request + "," + response, SampleApplication.seen);
			assertEquals(300, application.getMainWindow().getContent().getHeight(), 0);
			GenericPortlet portlet = new GenericPortlet() {
			};
			context.setPortletApplication(portlet, application);
			context.firePortletRenderRequest(portlet, request, response);
			assertEquals("render", heard.toString());
		} finally {
			Config.getProps().remove("PORTLET");
		}
	}
}
