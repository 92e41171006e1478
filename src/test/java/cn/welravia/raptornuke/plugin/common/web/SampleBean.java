package cn.welravia.raptornuke.plugin.common.web;

import cn.welravia.raptornuke.plugin.common.web.bean.BaseBean;

/** A page bean called by the JSP call tag. */
public class SampleBean extends BaseBean {

	public int add(int a, int b) {
		return a + b;
	}

	public String describe(int i) {
		return "int " + i;
	}

	public String describe(String s) {
		return "String " + s;
	}

	public Object who() {
		return getRequestAttribute("who");
	}
}
