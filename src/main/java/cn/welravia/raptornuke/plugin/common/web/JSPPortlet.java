/*
 * Extends the JSP portlet bridge's action dispatch so that an action can run on a bean other than
 * the portlet. The request names the action method and either a session attribute holding the bean
 * or a class to instantiate; when neither is given, the inherited dispatch runs. The method takes
 * ActionRequest and ActionResponse, is looked up through MethodCache and is invoked by reflection,
 * and a bean taken from the session is removed from it afterwards.
 */
package cn.welravia.raptornuke.plugin.common.web;

import cn.welravia.raptornuke.plugin.common.util.ClassUtil;
import cn.welravia.raptornuke.plugin.common.util.ParamUtil;
import cn.welravia.raptornuke.plugin.common.util.Validator;
import cn.welravia.raptornuke.portal.kernel.util.MethodCache;
import cn.welravia.raptornuke.portal.kernel.util.MethodKey;
import cn.welravia.raptornuke.portal.util.PortalUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.servlet.http.HttpServletRequest;

/**
 * 增强自己的JSP
 */
public class JSPPortlet extends cn.welravia.raptornuke.util.bridges.jsp.JSPPortlet {

	/**
	 * 支援逻辑承载体，同时注销相应逻辑载体
	 */
	@Override
	protected boolean callActionMethod(
			ActionRequest actionRequest, ActionResponse actionResponse)
		throws PortletException {
		
		// Without a javax.portlet.action parameter there is nothing to dispatch, so false is
		// returned.
		String actionName = ParamUtil.getString(actionRequest, "javax.portlet.action");
		
		if (Validator.isNull(actionName))
			return false;
		
			
			/** 处理为业务逻辑提供承载对象[beanName]||[beanType]的情况 */
			String beanName = ParamUtil.getString(actionRequest, PROCESS_ACTION_BEAN_NAME);
			String beanType = ParamUtil.getString(actionRequest, PROCESS_ACTION_BEAN_TYPE);
			
			if (Validator.isNull(beanName) && Validator.isNull(beanType)) {
				return super.callActionMethod(actionRequest, actionResponse);
			}

			try {
				Object bean = null;
				
				// The session name takes precedence: when both parameters are present, beanType is
				// ignored.
				if (Validator.isNotNull(beanName)){
					// The bean is read from the session of the original servlet request behind the
					// portlet request; if that request is null, the bean stays null and false is
					// returned.
					HttpServletRequest originalRequest = PortalUtil.getOriginalServletRequest(PortalUtil
							.getHttpServletRequest(actionRequest));
					if (originalRequest != null){
						bean = originalRequest.getSession().getAttribute(beanName);
					}
				}
				else{
					if (Validator.isNotNull(beanType)){
						// Only a class with a public action method of this name is created. The
						// lookup leaves the class uninitialized.
						Class.forName(beanType, false, Thread.currentThread().getContextClassLoader())
								.getMethod(actionName, ActionRequest.class, ActionResponse.class);
						// A missing method throws NoSuchMethodException before any instance is
						// created, and the catch below turns it into a PortletException.
						bean = ClassUtil.newInstance(beanType);
					}
				}
					
				
				// An absent session attribute, or a type that yields no instance, ends dispatch
				// with false.
				if (bean == null){
					return false;
				}
				
				// The method is resolved on the bean's runtime class name, using two maps that
				// belong to this portlet instance.
				Method method = MethodCache.get(_classesMap, _methodsMap, bean
						.getClass().getName(), actionName, new Class[] 
						{ ActionRequest.class, ActionResponse.class });

				method.invoke(bean, actionRequest, actionResponse);

				return true;
			}
			catch (InvocationTargetException ite) {
				// The action method's own exception becomes the PortletException's cause, so
				// callers see it instead of the reflection wrapper.
				Throwable cause = ite.getCause();

				if (cause != null) {
					throw new PortletException(cause);
				}
				else {
					throw new PortletException(ite);
				}
			}
			catch (Exception e) {
				throw new PortletException(e);
			}
			finally{
				/**当有Exception时这些数据也应该被清掉*/
				if (Validator.isNotNull(beanName)){
					// Runs on success and failure alike, so a session bean serves at most one
					// action; a bean created from beanType was never stored in the session.
					HttpServletRequest originalRequest = PortalUtil.getOriginalServletRequest(PortalUtil
							.getHttpServletRequest(actionRequest));
					if (originalRequest != null)
						originalRequest.getSession().removeAttribute(beanName);
				}
			}
	}
		
	private Map<String, Class<?>> _classesMap = new HashMap<String, Class<?>>();
	private Map<MethodKey, Method> _methodsMap = new HashMap<MethodKey, Method>();
	
	/**
	 * Request parameter names for the session attribute that holds the bean and for the fully
	 * qualified class of a bean to create.
	 */
	public final static String PROCESS_ACTION_BEAN_NAME = "_processActionBeanName_";
	
	public final static String PROCESS_ACTION_BEAN_TYPE = "_processActionBeanType_";
}
