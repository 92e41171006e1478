package cn.welravia.raptornuke.plugin.common.spring.util;

import javax.servlet.ServletContext;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Finds beans of the web application's Spring context from code that Spring does not create.
 */
public class SpringBeanLocatorUtil {

	private static WebApplicationContext context;

	public static void initialized(ServletContext servletContext) {
		context = WebApplicationContextUtils.getWebApplicationContext(servletContext);
	}

	public static void destroyed() {
		context = null;
	}

	/**
	 * Gives null when no context is held.
	 */
	public static Object getBean(String name) {
		WebApplicationContext current = context;
		return current == null ? null : current.getBean(name);
	}
}
