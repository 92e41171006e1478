/*
 * Extends the Struts2 token interceptor so that, when a token is invalid, the location returned by
 * the subclass is put in the session under WebKeys.STRUTS2_INVALID_TOKEN_DIRECT_LOCATION before
 * the standard invalid-token handling runs.
 */
package cn.welravia.raptornuke.plugin.common.struts2.interceptor;

import cn.welravia.raptornuke.plugin.common.struts2.util.WebKeys;

import com.opensymphony.xwork2.ActionInvocation;

public abstract class TokenInterceptor extends org.apache.struts2.interceptor.TokenInterceptor {

	@Override
	protected String handleInvalidToken(ActionInvocation invocation) throws Exception {
		invocation.getInvocationContext().getSession()
				.put(WebKeys.STRUTS2_INVALID_TOKEN_DIRECT_LOCATION, getLocation(invocation));
		return super.handleInvalidToken(invocation);
	}

	protected abstract String getLocation(ActionInvocation invocation) throws Exception;
}
