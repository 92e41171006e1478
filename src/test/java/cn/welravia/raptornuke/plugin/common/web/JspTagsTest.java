/*
 * Renders test JSPs through the embedded web app to check the tag library. The call tag invokes
 * SampleBean methods by name. head writes stylesheet and script links, inline outside a portal or
 * into the request's shared page-top attribute inside one, and pn writes the portlet namespace.
 * Portal.ATTRIBUTES holds the portlet objects the pages see, and the @After method clears it so
 * one test's portal state does not reach the next.
 */
package cn.welravia.raptornuke.plugin.common.web;

import static org.junit.Assert.assertEquals;

import cn.welravia.raptornuke.plugin.common.Portal;
import cn.welravia.raptornuke.plugin.common.Web;
import cn.welravia.raptornuke.plugin.common.exception.RtManagerException;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.portlet.MockPortletConfig;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;
import org.springframework.mock.web.portlet.MockResourceRequest;
import org.springframework.mock.web.portlet.MockResourceResponse;

public class JspTagsTest {

	@After
	public void leavePortal() {
		Portal.ATTRIBUTES.clear();
	}

	@Test
	public void callTagCallsBeanMethodsIntoTheirScope() throws Exception {
		// An unknown method name gives an error text in place of its result instead of breaking
		// the page.
		assertEquals("sum=7\nint 7\nString 7\nJavaBean Object hasn't no method named 'nope'\nw=jsp\n",
				Web.get("/app/tags/call.jsp?m=nope"));
		// who reads a request attribute through BaseBean, which fails here, and the fourth line
		// shows RtManagerException with its message.
		assertEquals(RtManagerException.class.getName() + ": pageContext未初始化或初始化错误",
				Web.get("/app/tags/call.jsp?m=who").split("\n")[3]);
	}

	@Test
	public void headAndPnWriteInlineOutsideAPortal() throws Exception {
		// Outside a portal, relative links get the context path /app, absolute ones stay as given,
		// the script link appears twice, and the namespace field shows the _pns_ parameter
		// HTML-escaped.
		assertEquals("<link rel=\"stylesheet\" type=\"text/css\" href=\"/app/a.css\"/>"
				+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"/b.css\" media=\"print\"/>"
				+ "<script type=\"text/javascript\" src=\"http://x/c.js\"></script>"
				+ "<script type=\"text/javascript\" src=\"/s.jsp\"></script>"
				+ "<script type=\"text/javascript\" src=\"/s.jsp\"></script>|&lt;p&gt;|\n",
				Web.get("/app/tags/head.jsp?_pns_=%3Cp%3E"));
	}

	@Test
	public void headFillsThePortletsSharedPageTopOnce() throws Exception {
		MockRenderRequest request = new MockRenderRequest();
		request.setContextPath("/plugin");
		MockRenderResponse response = new MockRenderResponse();
		response.setNamespace("_p1_");
		Portal.ATTRIBUTES.put("javax.portlet.config", new MockPortletConfig(null, "p1"));
		Portal.ATTRIBUTES.put("javax.portlet.request", request);
		Portal.ATTRIBUTES.put("javax.portlet.response", response);

		// Inside a portal the page writes no links inline, and the namespace comes from the
		// portlet response.
		assertEquals("|_p1_|\n", Web.get("/app/tags/head.jsp"));
		// The links go to the shared page top with the portlet's context path /plugin, the
		// namespace added to the script URL, and only one copy of the script.
		assertEquals("<link rel=\"stylesheet\" type=\"text/css\" href=\"/plugin/a.css\"/>"
				+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"/b.css\" media=\"print\"/>"
				+ "<script type=\"text/javascript\" src=\"http://x/c.js\"></script>"
				+ "<script type=\"text/javascript\" src=\"/s.jsp?_pns_=_p1_\"></script>",
				request.getAttribute("RAPTORNUKE_SHARED_PAGE_TOP").toString());
	}

	@Test
	public void pnWritesTheNamespaceInAResourceRequest() throws Exception {
		MockResourceResponse response = new MockResourceResponse();
		response.setNamespace("_p2_");
		Portal.ATTRIBUTES.put("javax.portlet.config", new MockPortletConfig(null, "p2"));
		Portal.ATTRIBUTES.put("javax.portlet.request", new MockResourceRequest());
		Portal.ATTRIBUTES.put("javax.portlet.response", response);

		// In a resource request pn writes only the response's namespace.
		assertEquals("_p2_", Web.get("/app/tags/pn.jsp"));
	}
}
