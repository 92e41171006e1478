/*
 * Adds the RAPTORNUKE_SHARED_PAGE_TOP constant, whose value is its own name, to the inherited
 * kernel constants.
 */
package cn.welravia.raptornuke.plugin.common.util;

public interface JavaConstants extends cn.welravia.raptornuke.portal.kernel.util.JavaConstants{

	public static final String RAPTORNUKE_SHARED_PAGE_TOP = "RAPTORNUKE_SHARED_PAGE_TOP";
	
}
