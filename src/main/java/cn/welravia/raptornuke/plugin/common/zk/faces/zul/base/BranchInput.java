package cn.welravia.raptornuke.plugin.common.zk.faces.zul.base;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zul.impl.InputElement;

/**
 * An input box: a text "value" is applied last, as the box's text, so that it is parsed with the
 * box's own format and constraint.
 */
public abstract class BranchInput extends BranchComponent {

	@Override
	protected void applyAttributes(Component comp, Map<String, Object> attributes) {
		Object value = attributes.remove("value");
		super.applyAttributes(comp, attributes);
		if (value instanceof String) {
			((InputElement) comp).setText((String) value);
		} else if (value != null) {
			setProperty(comp, "value", value);
		}
	}
}
