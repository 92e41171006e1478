package cn.welravia.raptornuke.plugin.common.struts2.action;

import static javax.portlet.PortletSession.APPLICATION_SCOPE;
import static org.junit.Assert.*;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.mock.MockActionInvocation;

import java.util.HashMap;

import javax.portlet.PortletSession;

import org.apache.struts2.portlet.PortletConstants;
import org.apache.struts2.portlet.interceptor.PortletAwareInterceptor;
import org.junit.Test;
import org.springframework.mock.web.portlet.MockActionRequest;
import org.springframework.mock.web.portlet.MockActionResponse;

public class BasePortletActionTest {

	@Test
	public void helpersActOnThePortletRequestThePortletInterceptorHandsOver() throws Exception {
		MockActionRequest request = new MockActionRequest();
		MockActionResponse response = new MockActionResponse();
		ActionContext context = new ActionContext(new HashMap<String, Object>());
		context.put(PortletConstants.REQUEST, request);
		context.put(PortletConstants.RESPONSE, response);
		MockActionInvocation invocation = new MockActionInvocation();
		BasePortletAction action = new BasePortletAction();
		invocation.setAction(action);
		invocation.setInvocationContext(context);
		new PortletAwareInterceptor().intercept(invocation);

		assertSame(response, action.getResponse());
		assertSame(request.getPreferences(), action.getPortletPreferences());
		action.setRequestAttribute("r", 1);
		assertEquals(1, request.getAttribute("r"));
		action.setSessionAttribute("s", 2);
		PortletSession session = request.getPortletSession();
		assertEquals(2, session.getAttribute("s"));
		action.setSessionAttribute("a", 3, APPLICATION_SCOPE);
		assertEquals(3, action.getSessionAttribute("a", APPLICATION_SCOPE));
		assertNull(action.getSessionAttribute("a"));
		action.removeSessionAttribute("a", APPLICATION_SCOPE);
		assertNull(session.getAttribute("a", APPLICATION_SCOPE));
		assertEquals(BasePortletAction.EDIT, action.editIndex());
	}
}
