/*
 * Extends Spring's root context listener so SpringBeanLocatorUtil receives the servlet context
 * only after Spring has started, and is torn down before Spring closes.
 */
package cn.welravia.raptornuke.plugin.common.spring.util;

import javax.servlet.ServletContextEvent;

import org.springframework.web.context.ContextLoaderListener;

/**
 * 
 * @ClassName: SpringContextLoaderListener
 *
 */
public class SpringContextLoaderListener extends ContextLoaderListener  {
	
	 @Override
	 public void contextInitialized(ServletContextEvent event) {
		super.contextInitialized(event);
		SpringBeanLocatorUtil.initialized(event.getServletContext());
	 }
	   
	 @Override
	 public void contextDestroyed(ServletContextEvent event) {
		 SpringBeanLocatorUtil.destroyed();
		 super.contextDestroyed(event);  
	 }

}
