/*
 * Base Struts2 action usable both as a portlet and as a plain servlet application. Every helper
 * asks Config.isPortlet, driven by the PORTLET property, which context to use. It then reads or
 * writes attributes on the current request or session through PortletActionContext or
 * ServletActionContext. Config is consulted on every call, so the mode follows whatever properties
 * the singleton currently holds. The three index methods return fixed result names that the Struts
 * configuration maps to views.
 */
package cn.welravia.raptornuke.plugin.common.struts2.action;

import cn.welravia.raptornuke.plugin.common.kernel.Config;

import com.opensymphony.xwork2.ActionSupport;
import com.opensymphony.xwork2.Preparable;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.portlet.context.PortletActionContext;

/**
 * 
 * @ClassName: BaseAction
 * @Description: struts2继承基类
 *
 */
public class BaseAction extends ActionSupport implements Preparable{
	
	
	/**
	 * Result names returned by viewIndex, editIndex and helpIndex respectively.
	 */
	public static final String VIEW = "viewIndex";
	public static final String EDIT = "editIndex";
	public static final String HELP = "helpIndex";
	
	/**
	 * Returns Object because the two modes yield unrelated types, a PortletRequest or an
	 * HttpServletRequest; callers must cast to the one matching the configured mode.
	 */
	protected Object getRequest(){
		if(Config.getInstance().isPortlet()){
			return PortletActionContext.getRequest();
		}else{
			return ServletActionContext.getRequest();
		}
	}
	
	protected Object getResponse(){
		if(Config.getInstance().isPortlet()){
			return PortletActionContext.getResponse();
		}else{
			return ServletActionContext.getResponse();
		}
	}
	/**
	 * 设置request参数
	 */
	protected void setRequestAttribute(String name, Object value) {
		if(Config.getInstance().isPortlet()){
			PortletActionContext.getRequest().setAttribute(name,value );
		}else{
			ServletActionContext.getRequest().setAttribute(name,value);
		}
	}

	/**
	 * 获取request参数
	 */
	protected Object getRequestAttribute(String name) {
		if(Config.getInstance().isPortlet()){
			return PortletActionContext.getRequest().getAttribute(name);
		}else{
			return ServletActionContext.getRequest().getAttribute(name);
		}
	}

	/**
	 * 删除request参数
	 */
	protected void removeRequestAttribute(String name) {
		if(Config.getInstance().isPortlet()){
			PortletActionContext.getRequest().removeAttribute(name);
		}else{
			ServletActionContext.getRequest().removeAttribute(name);
		}
	}
	
	/**
	 * 设置session参数
	 */
	protected void setSessionAttribute(String name, Object value) {
		// In portlet mode this stores into the portlet session's default scope. The servlet branch
		// uses the HttpSession and creates it if needed.
		if(Config.getInstance().isPortlet()){
			PortletActionContext.getRequest().getPortletSession().setAttribute(name,value );
		}else{
			ServletActionContext.getRequest().getSession().setAttribute(name,value);
		}
	}

	/**
	 * 获取session参数
	 */
	protected Object getSessionAttribute(String name) {
		if(Config.getInstance().isPortlet()){
			return PortletActionContext.getRequest().getPortletSession().getAttribute(name);
		}else{
			return ServletActionContext.getRequest().getSession().getAttribute(name);
		}
	}

	/**
	 * 删除session参数
	 */
	protected void removeSessionAttribute(String name) {
		if(Config.getInstance().isPortlet()){
			PortletActionContext.getRequest().getPortletSession().removeAttribute(name);
		}else{
			ServletActionContext.getRequest().getSession().removeAttribute(name);
		}
	}
	
	/**
	 * 设置session参数
	 */
	protected void setSessionAttribute(String name, Object value, int scope) {
		// The scope, such as PortletSession.APPLICATION_SCOPE or PORTLET_SCOPE, applies only in
		// portlet mode. The servlet branch drops it because an HttpSession has a single attribute
		// space.
		if(Config.getInstance().isPortlet()){
			PortletActionContext.getRequest().getPortletSession().setAttribute(name,value ,scope);
		}else{
			ServletActionContext.getRequest().getSession().setAttribute(name,value);
		}
	}

	/**
	 * 获取session参数
	 */
	protected Object getSessionAttribute(String name, int scope) {
		if(Config.getInstance().isPortlet()){
			return PortletActionContext.getRequest().getPortletSession().getAttribute(name,scope);
		}else{
			return ServletActionContext.getRequest().getSession().getAttribute(name);
		}
	}

	/**
	 * 删除session参数
	 */
	protected void removeSessionAttribute(String name, int scope) {
		if(Config.getInstance().isPortlet()){
			PortletActionContext.getRequest().getPortletSession().removeAttribute(name,scope);
		}else{
			ServletActionContext.getRequest().getSession().removeAttribute(name);
		}
	}
	
	
	/* (non-Javadoc)
	 * @see com.opensymphony.xwork2.Preparable#prepare()
	 */
	@Override
	public void prepare() throws Exception {
		
	}
	
	/**
	 * Returns the constant result name without any other work; subclasses override these methods
	 * to add behavior.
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
