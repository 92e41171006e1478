/*
 * Supplies ZK's Detail class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Detail;

public class DetailTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Detail.class.getName();
	}
}
