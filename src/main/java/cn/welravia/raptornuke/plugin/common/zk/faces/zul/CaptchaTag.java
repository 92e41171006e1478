/*
 * Supplies ZK's Captcha class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Captcha;

public class CaptchaTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Captcha.class.getName();
	}

}
