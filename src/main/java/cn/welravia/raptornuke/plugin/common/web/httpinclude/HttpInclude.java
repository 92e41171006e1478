package cn.welravia.raptornuke.plugin.common.web.httpinclude;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * HttpInclude类用于外部页面调用RaptorNuke系统页面
 * 
 */
public class HttpInclude extends
		cn.welravia.raptornuke.portal.kernel.httpinclude.HttpInclude {

	/**
	 * 构造方法
	 * 
	 * @param request
	 *            HTTP请求
	 * @param response
	 *            HTTP响应
	 */
	public HttpInclude(HttpServletRequest request, HttpServletResponse response) {
		// This subclass delegates entirely to the kernel HttpInclude and adds no behaviour of its
		// own.
		super(request, response);
	}

	/**
	 * 构造方法设置sessionId
	 * 
	 * @param request
	 *            HTTP请求
	 * @param response
	 *            HTTP响应
	 * @param sessionIdKey
	 *            sessionid
	 */
	public HttpInclude(HttpServletRequest request,
			HttpServletResponse response, String sessionIdKey) {
		// sessionIdKey is passed through to the kernel class unchanged.
		super(request, response, sessionIdKey);
	}

}
