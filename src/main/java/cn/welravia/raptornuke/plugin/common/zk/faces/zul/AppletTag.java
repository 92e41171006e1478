/*
 * Supplies ZK's Applet class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Applet;

public class AppletTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Applet.class.getName();
	}

}
