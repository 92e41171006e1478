/*
 * Stand-in for the raptornuke portal, which no registry serves: only the members this library calls.
 */
package cn.welravia.raptornuke.portal.kernel.util;

public class Validator {

	public static boolean isNull(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean isNull(Object o) {
		return o instanceof String ? isNull((String) o) : o == null;
	}

	public static boolean isNull(Object[] array) {
		return array == null || array.length == 0;
	}

	public static boolean isNotNull(String s) {
		return !isNull(s);
	}

	public static boolean isNotNull(Object o) {
		return !isNull(o);
	}

	public static boolean isNotNull(Object[] array) {
		return !isNull(array);
	}
}
