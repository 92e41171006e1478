package cn.welravia.raptornuke.plugin.common.util;

/**
 * 类操作实用类
 */
public class ClassUtil {

	/**
	 * Creates an instance of the named class through its public no-argument constructor, loaded
	 * by the thread's context class loader.
	 */
	public static Object newInstance(String className) throws Exception {
		return Class.forName(className, true, Thread.currentThread().getContextClassLoader())
				.newInstance();
	}

	/**
	 * True when an instance of subClass can be cast to superClass.
	 */
	public static boolean isAssignableFrom(Class<?> subClass, Class<?> superClass) {
		return superClass.isAssignableFrom(subClass);
	}
}
