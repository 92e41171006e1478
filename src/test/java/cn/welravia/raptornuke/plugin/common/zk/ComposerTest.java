/*
 * Checks ZK composers over the embedded app. A composer page sees the request, session, portlet
 * id, locale, company id and the portal objects put in Portal.ATTRIBUTES. The page's chart image
 * is served as a PNG of the size asked for. A PortalSerializableSession can be serialized and
 * restored around passivation and keeps its native session and attribute listener.
 * Portal.ATTRIBUTES is cleared in finally, so the next test runs outside a portal.
 */
package cn.welravia.raptornuke.plugin.common.zk;

import static org.junit.Assert.*;

import cn.welravia.raptornuke.plugin.common.Portal;
import cn.welravia.raptornuke.plugin.common.Web;
import cn.welravia.raptornuke.plugin.common.zk.http.PortalSerializableSession;
import cn.welravia.raptornuke.portal.model.Layout;
import cn.welravia.raptornuke.portal.theme.ThemeDisplay;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;

import org.junit.Test;
import org.springframework.mock.web.portlet.MockPortletConfig;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;

public class ComposerTest {

	@Test
	public void composersAndInitiatorSeeThePortalsRequest() throws Exception {
		// The objects and names arrays are paired by index, so both must keep the same order.
		Object[] objects = { new MockRenderRequest(), new MockRenderResponse(), new MockPortletConfig(), new Layout(),
				new ThemeDisplay() };
		String[] names = { "javax.portlet.request", "javax.portlet.response", "javax.portlet.config", "LAYOUT",
				"THEME_DISPLAY" };
		for (int i = 0; i < names.length; i++) {
			Portal.ATTRIBUTES.put(names[i], objects[i]);
		}
		Portal.ATTRIBUTES.put("PORTLET_ID", "p_1");
		Portal.ATTRIBUTES.put("COMPANY_ID", 9);
		try {
			String html = Web.get("/app/zk/composer.zul");
			assertTrue(html.contains("value:'initiated'"));
			// The page prints its values joined by commas and ends with the five objects' toString
			// in array order.
			StringBuilder expected = new StringBuilder("request,session,p_1,en_US,9");
			for (Object object : objects) {
				expected.append(',').append(object);
			}
			// The value is cut out of ZK's rendered widget text, between the out label's prolog
			// and its closing quote.
			assertEquals(expected.toString(), Web.between(html, "id:'out',prolog:'\\n\\t\\t',value:'", "'}"));
		} finally {
			Portal.ATTRIBUTES.clear();
		}
	}

	@Test
	public void chartImageServesAPngOfTheSizeAsked() throws Exception {
		String html = Web.get("/app/zk/composer.zul");
		// The image URL is the first src value in the page.
		HttpURLConnection image = Web.open(Web.between(html, "src:'", "'"));
		assertTrue(image.getContentType().startsWith("image/png"));
		BufferedImage png = ImageIO.read(image.getInputStream());
		// The PNG is 200 by 120, the size the page asks for.
		assertEquals(200, png.getWidth());
		assertEquals(120, png.getHeight());
	}

	@Test
	public void zkSessionSurvivesPassivation() throws Exception {
		// Clearing all cookies makes the next request start a fresh HTTP session, so the composer
		// records a new ZK session.
		Web.url("/");
		((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
		Web.get("/app/zk/composer.zul");
		// The composer keeps the last ZK session in a static field for the test to read.
		PortalSerializableSession session = (PortalSerializableSession) SampleComposer.session;
		HttpSession http = (HttpSession) session.getNativeSession();
		// Emptying the probe's log first leaves only the passivation and activation events in it.
		SampleComposer.Probe.HEARD.setLength(0);
		session.sessionWillPassivate(new HttpSessionEvent(http));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			// Writing the session out and reading it back is what happens between passivation and
			// activation.
			out.writeObject(session);
		}
		PortalSerializableSession back = (PortalSerializableSession) new ObjectInputStream(
				new ByteArrayInputStream(bytes.toByteArray())).readObject();
		back.sessionDidActivate(new HttpSessionEvent(http));

		// Activation reattaches the same HTTP session that the event carries.
		assertSame(http, back.getNativeSession());
		assertTrue(back.getAttribute("listener") instanceof SampleComposer.Probe);
		assertEquals("passivate,activate", SampleComposer.Probe.HEARD.toString());
	}
}
