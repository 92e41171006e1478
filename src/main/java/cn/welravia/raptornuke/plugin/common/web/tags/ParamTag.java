/*
 * Hands a declared type name and a value to the nearest enclosing StrictTypeParams tag, such as
 * CallTag, which records them as its next typed method argument; used outside such a tag, it
 * fails.
 */
package cn.welravia.raptornuke.plugin.common.web.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.SimpleTagSupport;

public class ParamTag extends SimpleTagSupport {

	public void doTag() throws JspException {
		StrictTypeParams parent = (StrictTypeParams) findAncestorWithClass(
				this, StrictTypeParams.class);

		if (parent == null) {
			throw new JspException(
					"The Param tag is not enclosed by a supported tag type");
		}

		parent.addStrictTypeParameter(_class, value);
	}

	public void setParamClass(String value) {
		_class = value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	private String _class;
	private Object value;

}
