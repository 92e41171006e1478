/*
 * Starts an embedded Jetty server with the listener and a Spring bean file. It checks that
 * SpringBeanLocatorUtil finds a bean while the context runs and returns null once the server has
 * stopped.
 */
package cn.welravia.raptornuke.plugin.common.spring;

import static org.junit.Assert.*;

import cn.welravia.raptornuke.plugin.common.spring.util.SpringBeanLocatorUtil;
import cn.welravia.raptornuke.plugin.common.spring.util.SpringContextLoaderListener;

import java.net.InetSocketAddress;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Test;

public class SpringContextLoaderListenerTest {

	@Test
	public void beansAreLocatableWhileTheWebApplicationRuns() throws Exception {
		// Port 0 lets the system pick a free port on the loopback address, and no request is sent
		// to it.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler context = new ServletContextHandler();
		context.setInitParameter("contextConfigLocation", "classpath:beans.xml");
		context.addEventListener(new SpringContextLoaderListener());
		server.setHandler(context);
		server.start();
		try {
			assertEquals("hello", SpringBeanLocatorUtil.getBean("greeting"));
		} finally {
			server.stop();
		}
		// Stopping the server shuts the web context down, after which the locator no longer finds
		// the bean.
		assertNull(SpringBeanLocatorUtil.getBean("greeting"));
	}
}
