package cn.welravia.raptornuke.plugin.common.zk.faces.util;

import cn.welravia.raptornuke.plugin.common.faces.util.FacesUtil;

import org.zkoss.xel.VariableResolver;

/**
 * Resolves every variable name through FacesUtil.getBean and returns its result unchanged.
 */
public class DelegatingVariableResolver implements VariableResolver {
	public Object resolveVariable(String name) {
		Object obj = FacesUtil.getBean(name);

		return obj;
	}
}
