/*
 * Supplies the FCKeditor class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkforge.fckez.FCKeditor;

public class FCKeditorTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return FCKeditor.class.getName();
	}

}
