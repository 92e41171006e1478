/*
 * Supplies ZK's Div class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Div;

public class DivTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Div.class.getName();
	}
}
