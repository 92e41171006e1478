/*
 * Supplies the CKeditor class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkforge.ckez.CKeditor;

public class CKeditorTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return CKeditor.class.getName();
	}

}
