/*
 * Shared base that gives every component in this package one component family.
 */
package cn.welravia.raptornuke.plugin.common.faces.tags.impl;

import javax.faces.component.UIComponentBase;

public class AbstractComponent extends UIComponentBase{

	@Override
	public String getFamily() {
		return "cn.welravia.raptornuke.plugin.common.faces.tags";
	}

}
