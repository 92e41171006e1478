package cn.welravia.raptornuke.plugin.common.zk.taglib.spec;

import javax.servlet.ServletContext;

/**
 * A raw interface for subclass to customize EL
 * 
 */
public interface ZkELInitiator {

	/**
	 * Called with the web application's servlet context to set up EL.
	 */
	void init(ServletContext ctx);
}
