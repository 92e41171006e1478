/*
 * Portlet-package alias that inherits every key of the portal WebKeys interface.
 */
package cn.welravia.raptornuke.plugin.common.portlet.util;

public interface WebKeys extends cn.welravia.raptornuke.portal.kernel.util.WebKeys {
	
}
