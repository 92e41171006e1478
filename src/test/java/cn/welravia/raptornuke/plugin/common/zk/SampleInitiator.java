package cn.welravia.raptornuke.plugin.common.zk;

import cn.welravia.raptornuke.plugin.common.zk.init.BaseInitiator;

import org.zkoss.zk.ui.Page;

/** Puts a request attribute that the page shows. */
public class SampleInitiator extends BaseInitiator {

	public void doInit(Page page, java.util.Map args) {
		setRequestAttribute("init", "initiated");
	}
}
