/*
 * Stand-in for the raptornuke portal, which no registry serves: only the members this library calls.
 */
package cn.welravia.raptornuke.portal.kernel.util;

import java.util.Arrays;

public class MethodKey {

	private final String className;
	private final String methodName;
	private final Class<?>[] types;

	public MethodKey(String className, String methodName, Class<?>[] types) {
		this.className = className;
		this.methodName = methodName;
		this.types = types;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MethodKey)) {
			return false;
		}
		MethodKey key = (MethodKey) o;
		return className.equals(key.className) && methodName.equals(key.methodName)
				&& Arrays.equals(types, key.types);
	}

	@Override
	public int hashCode() {
		return (className + "#" + methodName).hashCode() * 31 + Arrays.hashCode(types);
	}
}
