/*
 * Requests util.zul with p=1&x=a&x=b through the running application. The text of label `out` is
 * cut from the widget script and compared with the full report that `UtilComposer` builds. Further
 * checks on the page confirm that the closed modal window is absent, the copy guard's popup menu
 * is rendered and the confirm script was sent.
 */
package cn.welravia.raptornuke.plugin.common.zk;

import static org.junit.Assert.*;

import cn.welravia.raptornuke.plugin.common.Web;

import org.junit.Test;

public class ZkUtilitiesTest {

	/**
	 * `DIV` and `WINDOW` lack a leading '<', so each serves for both the opening and the closing
	 * tag when prefixed with "<" or "</".
	 */
	private static final String DIV = "zul.wgt.Div>", LABEL = "<zul.wgt.Label></zul.wgt.Label>",
			BUTTON = "<zul.wgt.Button></zul.wgt.Button>", WINDOW = "zul.wnd.Window>";

	@Test
	public void utilitiesActOnTheRunningPage() throws Exception {
		String html = Web.get("/app/zk/util.zul?p=1&x=a&x=b");
		// The label's value sits in the widget description between its id/prolog prefix and the
		// closing "'}".
		String report = Web.between(html, "id:'out',prolog:'\\n\\t',value:'", "'}");
		assertEquals("param=1[a, b];attrs=123;page=/zk/util.zul,true;direct=direct;replaced=new1;"
				+ "ancestor=true,false;online=true,true,false;valid=false,true;"
				+ "disabled=true,true,false;copy=^c^xmyPopUp,^c^xnull;url=c,;"
				+ "comp=<" + DIV + LABEL + BUTTON + LABEL + "</" + DIV + ";"
				+ "windows=modal860px480px,overlapped480px,popup;reused=true;"
				+ "order=<" + DIV + LABEL + "<" + WINDOW + "<" + WINDOW + "</" + WINDOW + "</" + WINDOW + BUTTON
				+ "<" + WINDOW + "<" + WINDOW + "</" + WINDOW + "</" + WINDOW + LABEL + "</" + DIV + ";"
				+ "closed=false,embedded;", report);
		// the closed modal window is gone, the menu for the copy guard is there, the client gets the script
		assertFalse(html.contains("'modal'"));
		// `myPopUp` is the context that `ZkUiUtil.setCompDisableCopy` set on textbox `t`, rendered
		// hidden with menu items.
		assertTrue(html.contains("{id:'myPopUp',visible:false,$$onOpen:false},[\n['zul.menu.Menuitem'"));
		// The message's apostrophe and angle brackets must arrive escaped inside the script
		// command. The backslash runs come from the Java literal plus the page's script quoting.
		assertTrue(html.contains("['script','[\"zkj.f.confirm(\\'it\\\\\\\\\\'s \\\\\\\\u003cok\\\\\\\\u003e\\', \\'Yes\\', \\'No\\');\"]']"));
	}
}
