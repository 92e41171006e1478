/*
 * Supplies ZK's Audio class name as the component class name of this BranchComponent tag.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

import org.zkoss.zul.Audio;

public class AudioTag extends BranchComponent {

	@Override
	protected String getComponentClassName() {
		return Audio.class.getName();
	}

}
