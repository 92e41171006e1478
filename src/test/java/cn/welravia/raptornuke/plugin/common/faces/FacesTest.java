package cn.welravia.raptornuke.plugin.common.faces;

import static org.junit.Assert.*;

import cn.welravia.raptornuke.plugin.common.Web;

import org.junit.Test;

public class FacesTest {

	@Test
	public void headPnAndFacesUtilInAJsfRequest() throws Exception {
		assertEquals("<html xmlns=\"http://www.w3.org/1999/xhtml\">"
				+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"/app/a.css\"/>"
				+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"/b.css\" media=\"print\"/>"
				+ "<script type=\"text/javascript\" src=\"http://x/c.js\"></script>"
				+ "||/app/faces/head.xhtml,true,true,null,null,null|",
				Web.get("/app/faces/head.xhtml").split("\\|true,")[0] + "|");
		assertEquals("<html xmlns=\"http://www.w3.org/1999/xhtml\">other view</html>",
				Web.get("/app/faces/head.xhtml?go=1").trim());
	}

	@Test
	public void zkVariablesResolveFromJsfBeans() throws Exception {
		assertTrue(Web.get("/app/faces/head.xhtml").endsWith("|true,null\n</html>"));
	}

	@Test
	public void zkComponentsRenderNestedWithTheirValues() throws Exception {
		String html = Web.get("/app/faces/zk.xhtml").replaceAll("('zul\\.[\\w.]+'),'\\w+'", "$1,'uuid'");
		assertTrue(html, html.contains("zkmx(\n['zul.wgt.Div','uuid',{width:'300px',sclass:'box'},[\n"
				+ "['zul.wgt.Checkbox','uuid',{$$onCheck:false,label:'agree',checked:true},[]],\n"
				+ "['zul.db.Datebox','uuid',{format:'yyyy/MM/dd',"));
		assertTrue(html.contains("_value:jq.j2d('2020.1.31.0.0.0.0')"));
		assertTrue(html.contains("{format:'dd.MM.yyyy',_value:jq.j2d('2021.3.4.0.0.0.0')"));
		assertTrue(html.contains("['zul.inp.Decimalbox','uuid',{$$onError:false,$$onChange:false,_value:'12.50'"));
		assertTrue(html.contains("_value:'b'},[\n['zul.inp.Comboitem','uuid',{label:'a'},[]],\n"
				+ "['zul.inp.Comboitem','uuid',{label:'b'},[]]]]]]);"));
		assertTrue(html.contains("zkmx(\n['zul.layout.Borderlayout','uuid',{height:'100px'},[\n"
				+ "['zul.layout.Center','uuid',{$$onOpen:false,$$onSize:false},[\n['zul.wgt.Div','uuid',{},[]]]],\n"
				+ "['zul.layout.East','uuid',{$$onOpen:false,$$onSize:false,width:'40px'},[]]]]);"));
	}
}
