/*
 * Builds portlet URLs with `ZkPortletUtil.buildUrl` against Spring's mock render request and
 * response, and compares the mock URLs' string form. There, parameters are joined by ';' and named
 * "param_" plus the key. With no mode, state or type the URL is a render URL in view mode and
 * normal state. The page path always comes last as `zkPage`, with '/' encoded as %2F.
 */
package cn.welravia.raptornuke.plugin.common.zk;

import static org.junit.Assert.assertEquals;

import cn.welravia.raptornuke.plugin.common.zk.util.ZkPortletUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.portlet.ResourceURL;

import org.junit.Test;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;
import org.springframework.mock.web.portlet.MockResourceURL;

public class ZkPortletUtilTest {

	private final MockRenderRequest request = new MockRenderRequest();

	/**
	 * Gives each resource URL the resource id "chart", so its string in the third assertion is
	 * fixed.
	 */
	private final MockRenderResponse response = new MockRenderResponse() {
		@Override
		public ResourceURL createResourceURL() {
			MockResourceURL url = new MockResourceURL();
			url.setResourceID("chart");
			return url;
		}
	};

	/**
	 * Insertion order is kept, so the parameters appear as a then n. The array expands into one
	 * parameter per element, and the integer 5 appears as "5".
	 */
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	@Test
	public void buildsRenderActionAndResourceUrlsWithModeStateAndParameters() throws Exception {
		values.put("a", new String[] { "1", "2" });
		values.put("n", 5);
		assertEquals("http://localhost/mockportlet?urlType=render;windowState=normal;portletMode=view;"
				+ "param_a=1;param_a=2;param_n=5;param_zkPage=%2Fp.zul",
				ZkPortletUtil.buildUrl(request, response, "/p.zul", values));
		// Upper-case "ACTION" yields an action URL carrying the given mode edit and state
		// maximized.
		assertEquals("http://localhost/mockportlet?urlType=action;windowState=maximized;portletMode=edit;"
				+ "param_a=1;param_a=2;param_n=5;param_zkPage=%2Fq.zul",
				ZkPortletUtil.buildUrl(request, response, "/q.zul", values, "edit", "maximized", "ACTION"));
		// Although "edit" is passed, the resource URL carries only its resource id and parameters,
		// with no mode or state.
		assertEquals("http://localhost/mockportlet?resourceID=chart;param_a=1;param_a=2;param_n=5;param_zkPage=%2Fr.zul",
				ZkPortletUtil.buildUrl(request, response, "/r.zul", values, "edit", null, "resource"));
	}
}
