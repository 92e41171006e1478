package cn.welravia.raptornuke.plugin.common.zk.taglib.zul.impl;

import java.util.LinkedList;

import javax.servlet.jsp.JspContext;

import org.zkoss.zk.ui.Component;

/**
 * The ZK components open in a JSP context, innermost first, kept as a page attribute of the
 * context under this class's name.
 */
public class ComponentJspContextStack {

	@SuppressWarnings("unchecked")
	public static Component peekCurrent(JspContext ctx) {
		LinkedList<Component> stack = (LinkedList<Component>) ctx
				.getAttribute(ComponentJspContextStack.class.getName());
		return stack == null || stack.isEmpty() ? null : stack.getFirst();
	}
}
