package cn.welravia.raptornuke.plugin.common;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * Plays the portal in the test web application: puts on each request the attributes that the
 * portal puts on a portlet's include (the javax.portlet.* objects, THEME_DISPLAY, ...).
 */
public class Portal implements Filter {

	public static final Map<String, Object> ATTRIBUTES = new HashMap<String, Object>();

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		for (Map.Entry<String, Object> attribute : ATTRIBUTES.entrySet()) {
			request.setAttribute(attribute.getKey(), attribute.getValue());
		}
		chain.doFilter(request, response);
	}

	public void init(FilterConfig config) {
	}

	public void destroy() {
	}
}
