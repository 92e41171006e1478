/*
 * Gives composers short helpers to set, read and remove attributes on the current native HTTP
 * request and on its session. Each call casts ZkUtil.getNativeRequest to HttpServletRequest
 * afresh, so it acts on whatever request is active at call time.
 */
package cn.welravia.raptornuke.plugin.common.zk.ctrl;

import cn.welravia.raptornuke.plugin.common.zk.util.ZkUtil;

import javax.servlet.http.HttpServletRequest;

import org.zkoss.zk.ui.util.GenericForwardComposer;

public class BaseServletComposer extends GenericForwardComposer {
	protected void setRequestAttribute(String key, Object value) {
		((HttpServletRequest) ZkUtil.getNativeRequest()).setAttribute(key,
				value);
	}

	protected Object getRequestAttribute(String key) {
		return ((HttpServletRequest) ZkUtil.getNativeRequest())
				.getAttribute(key);
	}

	protected void removeRequestAttribute(String key) {
		((HttpServletRequest) ZkUtil.getNativeRequest())
				.removeAttribute(key);
	}

	/**
	 * getSession() with no argument creates a session when none exists, so these session helpers
	 * may start one.
	 */
	protected void setSessionAttribute(String key, Object value) {
		((HttpServletRequest) ZkUtil.getNativeRequest()).getSession()
				.setAttribute(key, value);
	}

	protected Object getSessionAttribute(String key) {
		return ((HttpServletRequest) ZkUtil.getNativeRequest()).getSession()
				.getAttribute(key);
	}

	protected void removeSessionAttribute(String key) {
		((HttpServletRequest) ZkUtil.getNativeRequest()).getSession()
				.removeAttribute(key);
	}
}
