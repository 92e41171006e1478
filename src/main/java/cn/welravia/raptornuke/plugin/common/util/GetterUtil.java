/*
 * Exposes the kernel GetterUtil in this plugin's package without adding members.
 */
package cn.welravia.raptornuke.plugin.common.util;

public class GetterUtil extends cn.welravia.raptornuke.portal.kernel.util.GetterUtil {
	
}
