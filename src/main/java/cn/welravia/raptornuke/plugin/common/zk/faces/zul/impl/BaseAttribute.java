package cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl;

import cn.welravia.raptornuke.plugin.common.faces.tags.impl.AbstractComponent;

import org.zkoss.zk.ui.Component;

/**
 * Sets the property named by "name" to "value" on the ZK component of the enclosing tag.
 */
public class BaseAttribute extends AbstractComponent {

	public void applyTo(Component parent) {
		BranchComponent.setProperty(parent, (String) getAttributes().get("name"),
				getAttributes().get("value"));
	}
}
