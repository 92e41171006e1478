/*
 * Exposes the kernel ParamUtil in this plugin's package without adding members.
 */
package cn.welravia.raptornuke.plugin.common.util;

public class ParamUtil extends cn.welravia.raptornuke.portal.kernel.util.ParamUtil {
	
}
