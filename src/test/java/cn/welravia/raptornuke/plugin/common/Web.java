/*
 * Starts the test web application in embedded Jetty on the first url call and serves it under
 * /app. Every later call reuses the same server. get, post and body return response text decoded
 * as UTF-8. A default CookieManager makes HttpURLConnection send the session cookie back, so
 * consecutive requests, such as a page load followed by a zkau post, share one session.
 */
package cn.welravia.raptornuke.plugin.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The test web application (src/test/webapp) in embedded Jetty on 127.0.0.1, started once for all
 * tests, and a client that keeps its session cookie.
 */
public final class Web {

	public static WebAppContext app;

	private static String base;

	/**
	 * Synchronized with the null check on base, so only the first caller starts the server and
	 * later calls just prepend base.
	 */
	public static synchronized String url(String path) throws Exception {
		if (base == null) {
			// Port 0 lets the system pick a free port, and the real port is read from the
			// connector once the server has started.
			Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
			// Inserting annotation processing before the jetty-web.xml step makes Jetty handle
			// annotations and container initializers in the jars matched below.
			Configuration.ClassList.setServerDefault(server).addBefore(
					JettyWebXmlConfiguration.class.getName(), AnnotationConfiguration.class.getName());
			app = new WebAppContext("src/test/webapp", "/app");
			// Parent-first loading lets the web application use the classes the tests loaded, so
			// static state such as Portal.ATTRIBUTES is shared between them.
			app.setParentLoaderPriority(true);
			// the library's TLD and the frameworks' tag libraries are looked for on the class path
			app.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
					".*/classes/.*|.*/jsf-impl-[^/]*\\.jar$|.*/struts2-core-[^/]*\\.jar$");
			server.setHandler(app);
			server.start();
			base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
			CookieHandler.setDefault(new CookieManager());
		}
		return base + path;
	}

	public static HttpURLConnection open(String path) throws Exception {
		return (HttpURLConnection) new URL(url(path)).openConnection();
	}

	public static String get(String path) throws Exception {
		return body(open(path));
	}

	public static String post(String path, String form) throws Exception {
		HttpURLConnection connection = open(path);
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		return body(connection);
	}

	public static String body(HttpURLConnection connection) throws IOException {
		// For status 400 and above the error stream is read, so error pages give their text
		// instead of throwing.
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
				: connection.getErrorStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * The text between the first start and the end after it.
	 */
	public static String between(String text, String start, String end) {
		// For example, between("dt:'z_abc'", "dt:'", "'") gives from = 0 + 4 = 4 and the next
		// quote at 9, so the result is "z_abc".
		int from = text.indexOf(start) + start.length();
		return text.substring(from, text.indexOf(end, from));
	}
}
