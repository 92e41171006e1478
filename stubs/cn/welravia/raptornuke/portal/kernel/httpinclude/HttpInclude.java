/*
 * Stand-in for the raptornuke portal, which no registry serves: only the members this library calls.
 */
package cn.welravia.raptornuke.portal.kernel.httpinclude;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HttpInclude {

	protected final HttpServletRequest request;
	protected final HttpServletResponse response;
	protected final String sessionIdKey;

	public HttpInclude(HttpServletRequest request, HttpServletResponse response) {
		this(request, response, null);
	}

	public HttpInclude(HttpServletRequest request, HttpServletResponse response, String sessionIdKey) {
		this.request = request;
		this.response = response;
		this.sessionIdKey = sessionIdKey;
	}
}
