/*
 * Stand-in for the raptornuke portal, which no registry serves: only the members this library calls.
 */
package cn.welravia.raptornuke.portal.kernel.util;

import java.lang.reflect.Method;
import java.util.Map;

public class MethodCache {

	/**
	 * Looks the public method up once and keeps it, with its class, in the given maps.
	 */
	public static Method get(Map<String, Class<?>> classesMap, Map<MethodKey, Method> methodsMap,
			String className, String methodName, Class<?>[] types)
			throws ClassNotFoundException, NoSuchMethodException {
		MethodKey key = new MethodKey(className, methodName, types);
		Method method = methodsMap.get(key);
		if (method == null) {
			Class<?> clazz = classesMap.get(className);
			if (clazz == null) {
				clazz = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
				classesMap.put(className, clazz);
			}
			method = clazz.getMethod(methodName, types);
			methodsMap.put(key, method);
		}
		return method;
	}
}
