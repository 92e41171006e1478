/*
 * Supplies ZK's Auxheader class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Auxheader;

public class AuxheaderTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Auxheader.class.getName();
	}

}
