/*
 * Tests expression evaluation and inline content. EL in el.zul sees ZK variables such as the page,
 * while the same EL in el.jsp, outside an execution, gives "[false,null]". A `Zk5Inline` drawn
 * with no parent writes its content unchanged. Inside a page it is rendered as a `zk.Native`
 * widget whose prolog is that content.
 */
package cn.welravia.raptornuke.plugin.common.zk.taglib.zul.impl;

import static org.junit.Assert.*;

import cn.welravia.raptornuke.plugin.common.Web;

import java.io.StringWriter;

import org.junit.Test;

public class JspOverZkTest {

	@Test
	public void jspElResolvesZkVariablesOnlyInsideAnExecution() throws Exception {
		assertTrue(Web.get("/app/zk/el.zul").contains(">[true,[Page "));
		assertEquals("[false,null]", Web.get("/app/zk/el.jsp").trim());
	}

	@Test
	public void inlineContentIsRawWithoutAParentAndANativeWidgetInAPage() throws Exception {
		StringWriter out = new StringWriter();
		new Zk5Inline("<b>raw</b>").draw(out);
		assertEquals("<b>raw</b>", out.toString());
		// "(?s)" lets '.' match line breaks, so the pattern can span the whole multi-line page.
		assertTrue(Web.get("/app/zk/el.zul").matches("(?s).*\\['zk.Native','\\w+',\\{prolog:'<b>raw</b>',isjspf:true\\}.*"));
	}
}
