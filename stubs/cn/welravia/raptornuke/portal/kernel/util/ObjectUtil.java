/*
 * Stand-in for the raptornuke portal, which no registry serves: only the members this library calls.
 */
package cn.welravia.raptornuke.portal.kernel.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class ObjectUtil {

	public static boolean isCollectionArray(Object o) {
		return o instanceof Collection || (o != null && o.getClass().isArray());
	}

	public static boolean isNotEmptyMapCollectionArray(Object o) {
		if (o instanceof Map) {
			return !((Map<?, ?>) o).isEmpty();
		}
		if (o instanceof Collection) {
			return !((Collection<?>) o).isEmpty();
		}
		return o != null && o.getClass().isArray() && Array.getLength(o) > 0;
	}
}
