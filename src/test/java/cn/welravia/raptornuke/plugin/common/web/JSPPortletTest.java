/*
 * Checks how JSPPortlet.processAction picks where to run the action the request names. It can run
 * on a new bean of the class given by a type parameter, on a bean taken from the HTTP session by
 * name, or on a method of the portlet itself. A missing method comes out as a PortletException
 * caused by NoSuchMethodException. A session bean is removed from the session after its call,
 * whether the call succeeds or throws.
 */
package cn.welravia.raptornuke.plugin.common.web;

import static org.junit.Assert.*;

import cn.welravia.raptornuke.portal.util.PortalUtil;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.servlet.http.HttpServletRequestWrapper;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.portlet.MockActionRequest;
import org.springframework.mock.web.portlet.MockActionResponse;

public class JSPPortletTest {

	/**
	 * Adds its own action method, so the portlet-itself dispatch has a method to find.
	 */
	public static class SamplePortlet extends JSPPortlet {
		public void own(ActionRequest request, ActionResponse response) {
			response.setRenderParameter("saved", "own");
		}
	}

	private final SamplePortlet portlet = new SamplePortlet();

	/**
	 * The request names the action save, which matches ActionBean.save.
	 */
	private final MockActionRequest request = new MockActionRequest("save");

	private final MockActionResponse response = new MockActionResponse();

	private final MockHttpServletRequest original = new MockHttpServletRequest();

	@Test
	public void callsTheActionOnABeanOfTheGivenType() throws Exception {
		request.setParameter(JSPPortlet.PROCESS_ACTION_BEAN_TYPE, ActionBean.class.getName());
		portlet.processAction(request, response);
		// No bean name was given, so that half of the echoed value is null.
		assertEquals(ActionBean.class.getName() + "|null", response.getRenderParameter("saved"));

		int created = ActionBean.created;
		request.setParameter(ActionRequest.ACTION_NAME, "absent");
		try {
			portlet.processAction(request, response);
			fail();
		} catch (PortletException e) {
			assertTrue(e.getCause() instanceof NoSuchMethodException);
		}
		// The counter is unchanged, so the missing method was found missing before any bean was
		// made.
		assertEquals("a type without the action method is not created", created, ActionBean.created);
	}

	@Test
	public void callsTheActionOnTheSessionBeanAndDropsItAlsoWhenItFails() throws Exception {
		request.setParameter(JSPPortlet.PROCESS_ACTION_BEAN_NAME, "bean");
		// The session bean is found through the servlet request stored under this attribute.
		request.setAttribute(PortalUtil.HTTP_SERVLET_REQUEST, new HttpServletRequestWrapper(original));
		original.getSession().setAttribute("bean", new ActionBean());
		portlet.processAction(request, response);
		assertEquals("null|bean", response.getRenderParameter("saved"));
		// The bean is gone from the session once the action has run.
		assertNull(original.getSession().getAttribute("bean"));

		original.getSession().setAttribute("bean", new ActionBean());
		request.setParameter(ActionRequest.ACTION_NAME, "fail");
		try {
			portlet.processAction(request, response);
			fail();
		} catch (PortletException e) {
			assertEquals("failed", e.getCause().getMessage());
		}
		assertNull(original.getSession().getAttribute("bean"));
	}

	@Test
	public void otherwiseTheBridgeDispatchesToThePortletItself() throws Exception {
		request.setParameter(ActionRequest.ACTION_NAME, "own");
		portlet.processAction(request, response);
		assertEquals("own", response.getRenderParameter("saved"));
		// A request with no action name calls no method, and the call returns false.
		assertFalse(portlet.callActionMethod(new MockActionRequest(), response));
	}
}
