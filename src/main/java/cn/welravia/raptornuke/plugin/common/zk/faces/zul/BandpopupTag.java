/*
 * Supplies ZK's Bandpopup class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Bandpopup;

public class BandpopupTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Bandpopup.class.getName();
	}

}
