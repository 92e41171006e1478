/*
 * Drives the Struts sample actions over HTTP and checks the pipe-separated pages they render. It
 * covers the BaseAction helpers, the index results, the token check on a repeated form post, and
 * the model that stays in the session even when the action throws.
 */
package cn.welravia.raptornuke.plugin.common.struts2;

import static org.junit.Assert.assertEquals;

import cn.welravia.raptornuke.plugin.common.Web;

import org.junit.Test;

public class Struts2Test {

	@Test
	public void baseActionHelpersAndIndexResultsInServletMode() throws Exception {
		// Split on |, the page's field one holds seen, here request,session; field zero is empty.
		assertEquals("|request,session||[]|", Web.get("/app/sample_execute.action").trim());
		assertEquals("viewIndex|||[]|", Web.get("/app/sample_viewIndex.action").trim());
		assertEquals("editIndex|||[]|", Web.get("/app/sample_editIndex.action").trim());
		assertEquals("helpIndex|||[]|", Web.get("/app/sample_helpIndex.action").trim());
	}

	@Test
	public void repeatedPostGoesToTheInvalidTokenActionWithItsLocation() throws Exception {
		// Field one of the token page holds the token value, which the form posts back under the
		// name token.
		String token = Web.get("/app/sample_token.action").split("\\|")[1];
		String form = "struts.token.name=token&token=" + token;
		assertEquals("|request,session||[]|", Web.post("/app/form.action", form).trim());
		// Posting the same token a second time is rejected, and the page shows the location
		// /form.action and the error message.
		assertEquals("||/form.action|[The form has already been processed or no token was supplied, please try again.]|",
				Web.post("/app/form.action", form).trim());
	}

	@Test
	public void modelStaysInTheSessionAlsoWhenTheActionThrows() throws Exception {
		Web.get("/app/sample_execute.action?name=kept");
		// Field four of out.jsp shows the model's name still held in the session.
		assertEquals("kept", Web.get("/app/struts/out.jsp").split("\\|")[4].trim());
		Web.get("/app/sample_fail.action?name=failed");
		assertEquals("failed", Web.get("/app/struts/out.jsp").split("\\|")[4].trim());
	}
}
