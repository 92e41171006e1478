package cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl;

import cn.welravia.raptornuke.plugin.common.faces.tags.impl.AbstractComponent;

import java.util.Map;

import org.zkoss.zk.ui.Page;
import org.zkoss.zk.ui.metainfo.ComponentDefinition;

/**
 * Defines the component "name" for the ZK page: it extends the component named by "extends",
 * optionally implemented by the class "use", and every other attribute gives a property's
 * default value.
 */
public class BaseComponentDefinition extends AbstractComponent {

	public void define(Page page) {
		Map<String, Object> attributes = BranchComponent.getTagAttributes(this);
		String name = (String) attributes.remove("name");
		ComponentDefinition definition = page.getComponentDefinition(
				(String) attributes.remove("extends"), true).clone(null, name);
		Object use = attributes.remove("use");
		if (use != null) {
			definition.setImplementationClass((String) use);
		}
		for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
			definition.addProperty(attribute.getKey(), String.valueOf(attribute.getValue()));
		}
		page.getComponentDefinitionMap().add(definition);
	}
}
