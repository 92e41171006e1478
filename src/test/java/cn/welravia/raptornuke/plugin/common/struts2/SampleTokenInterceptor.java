package cn.welravia.raptornuke.plugin.common.struts2;

import cn.welravia.raptornuke.plugin.common.struts2.interceptor.TokenInterceptor;

import com.opensymphony.xwork2.ActionInvocation;

/** Sends a repeated post back to the action's own URL. */
public class SampleTokenInterceptor extends TokenInterceptor {

	@Override
	protected String getLocation(ActionInvocation invocation) {
		return "/" + invocation.getProxy().getActionName() + ".action";
	}
}
