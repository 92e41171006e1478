/*
 * Base Struts2 action for portlet-only plugins. The Struts portlet interceptors inject the
 * request, response and preferences through the Aware setters before the action method runs. Every
 * attribute and session helper goes through getRequest, so they work only after that injection.
 * The portlet config is resolved lazily, falling back to what PortletActionContext holds. The
 * index methods return fixed result names for the Struts configuration to map.
 */
package cn.welravia.raptornuke.plugin.common.struts2.action;

import com.opensymphony.xwork2.ActionSupport;
import com.opensymphony.xwork2.Preparable;

import javax.portlet.PortletConfig;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

import org.apache.struts2.portlet.context.PortletActionContext;
import org.apache.struts2.portlet.interceptor.PortletPreferencesAware;
import org.apache.struts2.portlet.interceptor.PortletRequestAware;
import org.apache.struts2.portlet.interceptor.PortletResponseAware;

/**
 * 
 * @ClassName: BasePortletAction
 * @Description: Portlet插件Struts2继承基类
 *
 */
public class BasePortletAction extends ActionSupport implements PortletPreferencesAware,PortletRequestAware,PortletResponseAware,Preparable{
		
	/**
	 * Set by setPortletRequest and null until then, in which case every request and session helper
	 * below throws a NullPointerException.
	 */
	private PortletRequest request;	
	private PortletResponse response;
	private PortletPreferences portletPreferences;
	private PortletConfig portletConfig;

	/**
	 * Same result names as BaseAction, returned by the index methods below.
	 */
	public static final String VIEW = "viewIndex";
	public static final String EDIT = "editIndex";
	public static final String HELP = "helpIndex";
	
	/* (non-Javadoc)
	 * @see org.apache.struts2.portlet.interceptor.PortletRequestAware#setPortletRequest(javax.portlet.PortletRequest)
	 */
	@Override
	public void setPortletRequest(PortletRequest request) {
		this.request = request;
	}

	/**
	 * Returns the injected field directly, with no fallback to PortletActionContext as
	 * getPortletConfig has.
	 */
	protected PortletRequest getRequest(){
		return request;
	}
	
	/* (non-Javadoc)
	 * @see org.apache.struts2.portlet.interceptor.PortletResponseAware#setPortletResponse(javax.portlet.PortletResponse)
	 */
	@Override
	public void setPortletResponse(PortletResponse response) {
		this.response = response;
	}
	
	protected PortletResponse getResponse(){
		return response;
	}
	
	/* (non-Javadoc)
	 * @see org.apache.struts2.portlet.interceptor.PortletPreferencesAware#setPortletPreferences(javax.portlet.PortletPreferences)
	 */
	@Override
	public void setPortletPreferences(PortletPreferences portletPreferences) {
		this.portletPreferences = portletPreferences;
	}

	protected PortletPreferences getPortletPreferences(){
		return portletPreferences;
	}

	/**
	 * Struts 2.3 has no PortletConfigAware, so no interceptor calls this setter; unless it is
	 * called, getPortletConfig gives the config that Struts holds for the running portlet.
	 */
	public void setPortletConfig(PortletConfig portletConfig) {
		this.portletConfig = portletConfig;
	}

	protected PortletConfig getPortletConfig(){
		// An explicitly set config wins; otherwise the lookup happens on each call, so it reflects
		// the portlet currently executing.
		return portletConfig != null ? portletConfig : PortletActionContext.getPortletConfig();
	}
	
	/**
	 * 设置request参数
	 */
	protected void setRequestAttribute(String name, Object value) {
		getRequest().setAttribute(name,value );
	}

	/**
	 * 获取request参数
	 */
	protected Object getRequestAttribute(String name) {
		return getRequest().getAttribute(name);
	}

	/**
	 * 删除request参数
	 */
	protected void removeRequestAttribute(String name) {
		getRequest().removeAttribute(name);
	}
	
	/**
	 * 设置session参数
	 */
	protected void setSessionAttribute(String name, Object value) {
		// getPortletSession creates the session when none exists, and the two-argument helpers use
		// its default portlet scope.
		getRequest().getPortletSession().setAttribute(name,value );
	}

	/**
	 * 获取session参数
	 */
	protected Object getSessionAttribute(String name) {
		return getRequest().getPortletSession().getAttribute(name);
	}

	/**
	 * 删除session参数
	 */
	protected void removeSessionAttribute(String name) {
		getRequest().getPortletSession().removeAttribute(name);
	}
	
	/**
	 * 设置session参数
	 */
	protected void setSessionAttribute(String name, Object value, int scope) {
		// Scope is a PortletSession constant: PORTLET_SCOPE keeps the value private to this
		// portlet window, while APPLICATION_SCOPE shares it across the whole portlet application.
		getRequest().getPortletSession().setAttribute(name,value,scope );
	}

	/**
	 * 获取session参数
	 */
	protected Object getSessionAttribute(String name, int scope) {
		return getRequest().getPortletSession().getAttribute(name,scope);
	}

	/**
	 * 删除session参数
	 */
	protected void removeSessionAttribute(String name, int scope) {
		getRequest().getPortletSession().removeAttribute(name,scope);
	}
	
	/* (non-Javadoc)
	 * @see com.opensymphony.xwork2.Preparable#prepare()
	 */
	@Override
	public void prepare() throws Exception {
		
	}

    
    /**
     * Returns the result name unchanged; subclasses override these methods to add work before the
     * view is chosen.
     */
    public String viewIndex() throws Exception {
    	return VIEW;
    }	
    
    public String editIndex() throws Exception {
    	return EDIT;
    }	
    
    public String helpIndex() throws Exception {
    	return HELP;
    }	

}
