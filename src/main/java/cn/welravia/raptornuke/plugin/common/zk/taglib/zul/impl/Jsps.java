package cn.welravia.raptornuke.plugin.common.zk.taglib.zul.impl;

import javax.servlet.jsp.JspContext;

import org.zkoss.zk.ui.Execution;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Page;
import org.zkoss.zk.ui.sys.ExecutionCtrl;

/**
 * JSP与ZK页面之间的实用方法
 */
public class Jsps {

	/**
	 * The ZK page that a JSP context is rendered in: the page the current execution is working
	 * on, such as the zul page that includes the JSP. Null outside an execution.
	 */
	public static Page getZkPageObject(JspContext ctx) {
		Execution exec = Executions.getCurrent();
		return exec == null ? null : ((ExecutionCtrl) exec).getCurrentPage();
	}
}
