/*
 * Supplies ZK's Box class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Box;

public class BoxTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Box.class.getName();
	}

}
