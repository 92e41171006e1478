package cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl;

import cn.welravia.raptornuke.plugin.common.exception.RtManagerException;
import cn.welravia.raptornuke.plugin.common.faces.tags.impl.AbstractComponent;
import cn.welravia.raptornuke.plugin.common.util.ClassUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.faces.FacesException;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.zkoss.lang.reflect.Fields;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.GenericRichlet;
import org.zkoss.zk.ui.Page;
import org.zkoss.zkplus.embed.Renders;

/**
 * JSF component standing for the ZK component named by getComponentClassName. Each tag attribute
 * is set as a property of the ZK component, and nested tags become its children. The outermost
 * one builds the ZK tree and renders it with ZK's own renderer.
 */
public abstract class BranchComponent extends AbstractComponent {

	private static final String ATTRIBUTES_THAT_ARE_SET = "javax.faces.component.UIComponentBase.attributesThatAreSet";

	private static final List<String> JSF_ATTRIBUTES = Arrays.asList("rendered", "binding");

	protected abstract String getComponentClassName();

	/**
	 * Children are drawn as ZK components, never by JSF.
	 */
	@Override
	public boolean getRendersChildren() {
		return true;
	}

	@Override
	public void encodeChildren(FacesContext context) {
	}

	@Override
	public void encodeEnd(FacesContext context) throws IOException {
		if (!isRendered()) {
			return;
		}
		for (UIComponent p = getParent(); p != null; p = p.getParent()) {
			if (p instanceof BranchComponent) {
				return;
			}
		}
		ExternalContext exc = context.getExternalContext();
		try {
			Renders.render((ServletContext) exc.getContext(), (HttpServletRequest) exc.getRequest(),
					(HttpServletResponse) exc.getResponse(), new GenericRichlet() {
						public void service(Page page) {
							newComponent(page).setPage(page);
						}
					}, null, context.getResponseWriter());
		} catch (ServletException e) {
			throw new FacesException(e);
		}
	}

	/**
	 * Creates the ZK component of this tag with its properties and the children of its nested
	 * tags.
	 */
	protected Component newComponent(Page page) {
		Component comp;
		try {
			comp = (Component) ClassUtil.newInstance(getComponentClassName());
		} catch (Exception e) {
			throw new RtManagerException("Cannot create the ZK component " + getComponentClassName(), e);
		}
		applyAttributes(comp, getTagAttributes(this));
		for (UIComponent child : getChildren()) {
			if (!child.isRendered()) {
				continue;
			}
			if (child instanceof BranchComponent) {
				((BranchComponent) child).newComponent(page).setParent(comp);
			} else if (child instanceof BaseAttribute) {
				((BaseAttribute) child).applyTo(comp);
			} else if (child instanceof BaseCustomAttributes) {
				((BaseCustomAttributes) child).applyTo(comp);
			} else if (child instanceof BaseComponentDefinition) {
				((BaseComponentDefinition) child).define(page);
			}
		}
		return comp;
	}

	protected void applyAttributes(Component comp, Map<String, Object> attributes) {
		for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
			setProperty(comp, attribute.getKey(), attribute.getValue());
		}
	}

	/**
	 * Calls the property's setter, converting the value to its type.
	 */
	protected static void setProperty(Component comp, String name, Object value) {
		try {
			Fields.set(comp, name, value, true);
		} catch (Exception e) {
			throw new RtManagerException("Cannot set " + name + " of " + comp.getClass().getName(), e);
		}
	}

	/**
	 * The attributes written on the tag, literal or EL, in their order. JSF keeps its own:
	 * rendered and binding, and the keys Facelets stores under dotted names.
	 */
	@SuppressWarnings("unchecked")
	static Map<String, Object> getTagAttributes(UIComponent component) {
		Map<String, Object> attrs = component.getAttributes();
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		List<String> names = (List<String>) attrs.get(ATTRIBUTES_THAT_ARE_SET);
		if (names != null) {
			for (String name : names) {
				if (name.indexOf('.') < 0 && !JSF_ATTRIBUTES.contains(name)) {
					result.put(name, attrs.get(name));
				}
			}
		}
		return result;
	}
}
