/*
 * Exposes the kernel StringUtil in this plugin's package without adding members.
 */
package cn.welravia.raptornuke.plugin.common.util;

public class StringUtil extends cn.welravia.raptornuke.portal.kernel.util.StringUtil {
	
}
