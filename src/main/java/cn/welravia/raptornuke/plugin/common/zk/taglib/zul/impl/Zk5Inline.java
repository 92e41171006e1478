/*
 * Renders inline content as a client-side zk.Native widget, sending the content as its prolog, or
 * writes the raw content straight out when the component has no parent.
 */
package cn.welravia.raptornuke.plugin.common.zk.taglib.zul.impl;

import java.io.IOException;
import java.io.Writer;

import org.zkoss.zk.ui.sys.ContentRenderer;

/**
 * 用于兼容ZK5
 * 
 */
public class Zk5Inline extends Inline {
	public Zk5Inline(String content) {
		super(content);
	}

	public String getWidgetClass() {
		return "zk.Native";
	}

	protected void renderProperties(ContentRenderer renderer)
			throws IOException {
		super.renderProperties(renderer);
		render(renderer, "prolog", this.getContent());
		render(renderer, "isjspf", true);
	}

	protected void draw(Writer out) throws IOException {
		// Only a component attached to a parent goes through the widget redraw path.
		if(getParent()!=null){
			redraw(out);
		}else{
			out.write(this.getContent());
		}
	}
}
