/*
 * Key names shared across the plugin; the two interceptors in this package write the KEEP_MODEL
 * and INVALID_TOKEN_DIRECT_LOCATION keys into the session.
 */
package cn.welravia.raptornuke.plugin.common.struts2.util;

public interface WebKeys {

	public final static String STRUTS2_VC = "struts.valueStack";
	
	public final static String STRUTS2_KEEP_MODEL = "struts2.keep.model";
	
	public final static String STRUTS2_INVALID_TOKEN_DIRECT_LOCATION = "struts2.invalidToken.directLocation";
}
