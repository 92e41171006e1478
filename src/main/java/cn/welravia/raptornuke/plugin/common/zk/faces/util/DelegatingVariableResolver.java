package cn.welravia.raptornuke.plugin.common.zk.faces.util;

import cn.welravia.raptornuke.plugin.common.faces.util.FacesUtil;

import org.zkoss.xel.VariableResolver;

/**
 * Resolves every variable name through FacesUtil.getBean and returns its result unchanged; where
 * no Faces request is running it resolves nothing, so ZK goes on with its own variables.
 */
public class DelegatingVariableResolver implements VariableResolver {
	public Object resolveVariable(String name) {
		if (FacesUtil.getCurrentFacesContext() == null) {
			return null;
		}
		return FacesUtil.getBean(name);
	}
}
