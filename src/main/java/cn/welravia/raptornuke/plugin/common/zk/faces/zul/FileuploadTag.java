/*
 * Supplies ZK's Fileupload class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Fileupload;

public class FileuploadTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Fileupload.class.getName();
	}

}
