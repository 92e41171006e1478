package cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl;

import cn.welravia.raptornuke.plugin.common.faces.tags.impl.AbstractComponent;

import java.util.Map;

import org.zkoss.zk.ui.Component;

/**
 * Sets each of its tag attributes as a custom attribute of the ZK component of the enclosing tag.
 */
public class BaseCustomAttributes extends AbstractComponent {

	public void applyTo(Component parent) {
		for (Map.Entry<String, Object> attribute : BranchComponent.getTagAttributes(this).entrySet()) {
			parent.setAttribute(attribute.getKey(), attribute.getValue());
		}
	}
}
