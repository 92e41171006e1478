/*
 * Resolves EL variable names in a JSP through ZK's execution resolver, so JSP expressions see the
 * same names as ZUL expressions. Which object is used as self depends on the component stack kept
 * for this JSP context.
 */
package cn.welravia.raptornuke.plugin.common.zk.taglib.spec;

import cn.welravia.raptornuke.plugin.common.zk.taglib.zul.impl.ComponentJspContextStack;
import cn.welravia.raptornuke.plugin.common.zk.taglib.zul.impl.Jsps;

import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.el.ELException;
import javax.servlet.jsp.el.VariableResolver;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Execution;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.xel.impl.ExecutionResolver;

/**
 * A variable resolver how JSP/EL looks for variables.
 */
public class JspVariableResolver implements VariableResolver {
	private final JspContext _ctx;

	public JspVariableResolver(JspContext ctx) {
		_ctx = ctx;
	}

	// VariableResolver//
	public Object resolveVariable(String name) throws ELException {
		final Execution exec = Executions.getCurrent();
		// Outside a ZK execution, every name resolves to null.
		if (exec == null)
			return null;

		final ExecutionResolver er = new ExecutionResolver(exec, null);
		final Component comp = ComponentJspContextStack.peekCurrent(_ctx);
		// When no component is currently open in this JSP context, the context's ZK page object
		// serves as self instead.
		if (comp == null) {
			er.setSelf(Jsps.getZkPageObject(_ctx));
		} else {
			er.setSelf(comp);
		}

		return er.resolveVariable(name);
	}
}
