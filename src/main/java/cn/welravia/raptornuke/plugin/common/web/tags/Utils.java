/*
 * Builds override variable names by prefixing BLOCK, so "x" becomes "__jsp_override__x".
 */
package cn.welravia.raptornuke.plugin.common.web.tags;

class Utils {

	public static String BLOCK = "__jsp_override__";

	static String getOverrideVariableName(String name) {
		return BLOCK + name;
	}

}
