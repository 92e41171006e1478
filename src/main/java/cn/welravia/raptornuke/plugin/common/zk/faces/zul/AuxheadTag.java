/*
 * Supplies ZK's Auxhead class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Auxhead;

public class AuxheadTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Auxhead.class.getName();
	}

}
