/*
 * Checks the trim filter: JSP output loses line breaks and tabs but keeps spaces and gets a
 * matching length, while JSON, an excluded URI and an unfiltered page come back untouched.
 */
package cn.welravia.raptornuke.plugin.common.filters;

import static org.junit.Assert.assertEquals;

import cn.welravia.raptornuke.plugin.common.Web;

import java.net.HttpURLConnection;

import org.junit.Test;

public class TrimFilterTest {

	private static final String RAW = "<p>\r\n\t中文 a  b\n</p>\r\n";

	@Test
	public void removesLineBreaksAndTabsFromTextOnly() throws Exception {
		HttpURLConnection page = Web.open("/app/trim/a.jsp");
		assertEquals("<p>中文 a  b</p>", Web.body(page));
		// Content-Length counts UTF-8 bytes: 3 for "<p>", 6 for the two Chinese characters, 5 for
		// " a  b" and 4 for "</p>", which gives 18.
		assertEquals("<p>中文 a  b</p>".getBytes("UTF-8").length, page.getContentLength());
		assertEquals(RAW, Web.get("/app/trim/a.json"));
	}

	@Test
	public void leavesExcludedUrisAndAnInactiveFilterAlone() throws Exception {
		assertEquals(RAW, Web.get("/app/trim/b.html"));
		assertEquals(RAW, Web.get("/app/off.html"));
	}
}
