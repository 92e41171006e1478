/*
 * Stand-in for the raptornuke portal, which no registry serves: only the members this library calls.
 */
package cn.welravia.raptornuke.portal.kernel.util;

public class GetterUtil {

	public static boolean getBoolean(String value) {
		return value != null && "true".equalsIgnoreCase(value.trim());
	}

	public static long getLong(String value, long defaultValue) {
		try {
			return Long.parseLong(value.trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static String getString(String value) {
		return value == null ? "" : value.trim();
	}
}
