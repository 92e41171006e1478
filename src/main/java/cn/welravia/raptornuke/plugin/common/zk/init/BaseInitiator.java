/*
 * Gives ZK initiators helpers that read and write attributes on the native servlet request and on
 * its HTTP session, both reached through ZkUtil.getNativeRequest. Each helper casts that request
 * to HttpServletRequest, so it must run while such a request is current.
 */
package cn.welravia.raptornuke.plugin.common.zk.init;

import cn.welravia.raptornuke.plugin.common.zk.util.ZkUtil;

import javax.servlet.http.HttpServletRequest;

import org.zkoss.zk.ui.util.GenericInitiator;

/**
 * 基类，实现了在使用jsp容器zkdojsp解析jsp时request和session的获得。只是简单的使用jsp原生的request。
 */
public class BaseInitiator extends GenericInitiator {

	// -- JSP Request Attribute --//
	protected void setRequestAttribute(String name, Object value) {
		((HttpServletRequest) ZkUtil.getNativeRequest()).setAttribute(name, value);
	}

	/**
	 * A native request that is not an HttpServletRequest makes the cast throw ClassCastException.
	 */
	protected Object getRequestAttribute(String name) {
		return ((HttpServletRequest) ZkUtil.getNativeRequest()).getAttribute(name);
	}

	protected void removeRequestAttribute(String name) {
		((HttpServletRequest) ZkUtil.getNativeRequest()).removeAttribute(name);
	}

	// -- Jsp Session Attribute --//
	protected void setSessionAttribute(String name, Object value) {
		((HttpServletRequest) ZkUtil.getNativeRequest()).getSession().setAttribute(name,
				value);
	}

	/**
	 * getSession() without arguments creates a session if none exists, so even a read or remove
	 * here can start a new HTTP session.
	 */
	protected Object getSessionAttribute(String name) {
		return ((HttpServletRequest) ZkUtil.getNativeRequest()).getSession().getAttribute(name);
	}

	protected void removeSessionAttribute(String name) {
		((HttpServletRequest) ZkUtil.getNativeRequest()).getSession().removeAttribute(name);
	}

	protected void setSessionAttribute(String name, Object value, int scope) {
		((HttpServletRequest) ZkUtil.getNativeRequest()).getSession().setAttribute(name,
				value);
	}

	protected Object getSessionAttribute(String name, int scope) {
		return ((HttpServletRequest) ZkUtil.getNativeRequest()).getSession().getAttribute(name);
	}

	protected void removeSessionAttribute(String name, int scope) {
		((HttpServletRequest) ZkUtil.getNativeRequest()).getSession().removeAttribute(name);
	}
}
