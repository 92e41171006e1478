package cn.welravia.raptornuke.plugin.common.web.bean;

import cn.welravia.raptornuke.plugin.common.exception.RtManagerException;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

/**
 * 针对用户自定义bean的父类，定义一般模板，主要是将pageContext设置进来，以实现用户bean能使用JSP页面对象
 *
 */
public class BaseBean implements Serializable {
	// 页面上下文
	private PageContext pageContext;
	
	/**
	 * 设置pageContext对象
	 * 
	 * @param pageContext 页面上下文
	 */
	public void setPageContext(PageContext pageContext) {
		// There is no null check here, so passing null puts the bean back into the uninitialised
		// state that the getters reject.
		this.pageContext = pageContext;
	}
	
	/**
	 * 获取pageContext
	 * 
	 * @return pageContext
	 */
	protected PageContext getPageContext(){
		// Every accessor below checks pageContext first. Calling any request or session helper
		// before setPageContext throws RtManagerException instead of a NullPointerException.
		if (pageContext == null) {
			throw new RtManagerException("pageContext未初始化或初始化错误");
		}
		return pageContext;
	}
	/**
	 * 获取request对象
	 * @return request对象
	 */
	protected HttpServletRequest getRequest() {
		if (pageContext == null) {
			throw new RtManagerException("pageContext未初始化或初始化错误");
		}
		return (HttpServletRequest) pageContext.getRequest();
	}

	/**
	 * 获取response对象
	 * @return response对象
	 */
	protected HttpServletResponse getResponse() {
		if (pageContext == null) {
			throw new RtManagerException("pageContext未初始化或初始化错误");
		}
		return (HttpServletResponse) pageContext.getResponse();
	}

	/**
	 * 获取session对象
	 * @return session对象
	 */
	protected HttpSession getSession() {
		if (pageContext == null) {
			throw new RtManagerException("pageContext未初始化或初始化错误");
		}
		return pageContext.getSession();
	}

	/**
	 * 设置Request中的值
	 * @param key 键名
	 * @param value 值
	 */
	protected void setRequestAttribute(String key, Object value) {
		// The attribute helpers go through getRequest and getSession, so they throw the same
		// RtManagerException until pageContext is set.
		getRequest().setAttribute(key, value);
	}

	/**
	 * 取得Request中的值
	 * @param key 键名
	 */
	protected Object getRequestAttribute(String key) {
		return getRequest().getAttribute(key);
	}
	
	/**
	 * 删除Request中的值
	 * @param key 键名
	 */
	protected void removeRequestAttribute(String key) {
		getRequest().removeAttribute(key);
	}

	/**
	 * 设置Session中的值
	 * @param key 键名
	 * @param value 值
	 */
	protected void setSessionAttribute(String key, Object value) {
		getSession().setAttribute(key, value);
	}

	/**
	 * 取得Session中的值
	 * @param key 键名
	 */
	protected Object getSessionAttribute(String key) {
		return getSession().getAttribute(key);
	}
	
	/**
	 * 删除Session中的值
	 * @param key 键名
	 */
	protected void removeSessionAttribute(String key) {
		getSession().removeAttribute(key);
	}

	
}
