/*
 * Supplies ZK's Filedownload class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Filedownload;

public class FiledownloadTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Filedownload.class.getName();
	}

}
