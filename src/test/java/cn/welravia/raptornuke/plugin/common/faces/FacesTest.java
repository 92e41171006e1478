/*
 * End-to-end tests of the JSF pages, run over HTTP against the embedded test application.
 */
package cn.welravia.raptornuke.plugin.common.faces;

import static org.junit.Assert.*;

import cn.welravia.raptornuke.plugin.common.Item;
import cn.welravia.raptornuke.plugin.common.Web;

import org.junit.Test;

public class FacesTest {

	@Test
	public void headPnAndFacesUtilInAJsfRequest() throws Exception {
		// In the facts part, the lookup of "nobody" and both portlet lookups come out as null in a
		// plain JSF request.
		assertEquals("<html xmlns=\"http://www.w3.org/1999/xhtml\">"
				+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"/app/a.css\"/>"
				+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"/b.css\" media=\"print\"/>"
				+ "<script type=\"text/javascript\" src=\"http://x/c.js\"></script>"
				+ "<script type=\"text/javascript\" src=\"/app/d.js\"></script>"
				+ "||/app/faces/head.xhtml,true,true,null,null,null|\n</html>",
				Web.get("/app/faces/head.xhtml").trim());
		// HttpURLConnection follows redirects by default, so the body is already that of the view
		// the redirect leads to.
		assertEquals("<html xmlns=\"http://www.w3.org/1999/xhtml\">other view</html>",
				Web.get("/app/faces/head.xhtml?go=1").trim());
	}

	@Test
	public void aZulPageResolvesJsfBeansInAFacesRequestAndItsOwnVariablesOutside() throws Exception {
		String html = Web.get("/app/faces/head.xhtml?zul=1");
		// The zul page's greeting shows the probe's date as epoch milliseconds.
		assertTrue(html, html.contains("id:'greeting',prolog:'\\n\\t',value:'" + Item.date(2021, 3, 4, 0, 0, 0).getTime() + "'"));
		// Builds a ZK update request: the desktop id comes from dt and an onClick command goes to
		// the button's uuid. It is posted in the same session thanks to the cookie manager, and
		// the reply must set the value 42.
		String click = "dtid=" + Web.between(html, "dt:'", "'") + "&cmd_0=onClick&uuid_0="
				+ Web.between(html, "['zul.wgt.Button','", "'");
		assertTrue(Web.post("/app/zkau", click).contains("\"value\",\"42\""));
	}

	@Test
	public void zkComponentsRenderNestedWithTheirValues() throws Exception {
		// Replaces each generated id that follows a widget class name with uuid, so
		// "['zul.wgt.Div','z4x1'" becomes "['zul.wgt.Div','uuid'" and the expected text does not
		// depend on generated ids.
		String html = Web.get("/app/faces/zk.xhtml").replaceAll("('zul\\.[\\w.]+'),'\\w+'", "$1,'uuid'");
		assertTrue(html, html.contains("zkmx(\n['zul.wgt.Div','uuid',{width:'300px',sclass:'box'},[\n"
				+ "['zul.wgt.Checkbox','uuid',{$$onCheck:false,label:'agree',checked:true},[]],\n"
				+ "['zul.db.Datebox','uuid',{format:'yyyy/MM/dd',"));
		assertTrue(html.contains("_value:jq.j2d('2020.1.31.0.0.0.0')"));
		assertTrue(html.contains("{format:'dd.MM.yyyy',_value:jq.j2d('2021.3.4.0.0.0.0')"));
		assertTrue(html.contains("['zul.inp.Decimalbox','uuid',{$$onError:false,$$onChange:false,_value:'12.50'"));
		assertTrue(html.contains("_value:'b'},[\n['zul.inp.Comboitem','uuid',{label:'a'},[]],\n"
				+ "['zul.inp.Comboitem','uuid',{label:'b'},[]]]],\n['zul.wgt.Div','uuid',{sclass:'bound'},[]],\n"
				+ "['zul.inp.Textbox','uuid',{$$onError:false,$$onChange:false,_value:'hello',multiline:true},[]]]]);"));
		assertFalse(html.contains("hidden"));
		// A second zkmx call shows this tree was rendered separately, by its own outermost
		// component.
		assertTrue(html.contains("zkmx(\n['zul.layout.Borderlayout','uuid',{height:'100px'},[\n"
				+ "['zul.layout.Center','uuid',{$$onOpen:false,$$onSize:false},[\n['zul.wgt.Div','uuid',{},[]]]],\n"
				+ "['zul.layout.East','uuid',{$$onOpen:false,$$onSize:false,width:'40px'},[]]]]);"));
	}
}
