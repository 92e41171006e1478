/*
 * Reads object properties by reflection, first through a no-argument getter and then through a
 * declared field. These reads are used to walk dotted property paths and to filter collections
 * against a map of path-to-value conditions. All lookups use getDeclared*, so only members
 * declared on the object's own class are found, not inherited ones.
 */
package cn.welravia.raptornuke.plugin.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 常用的针对对象属性与方法的工具类
 */
public class ObjectUtil extends cn.welravia.raptornuke.portal.kernel.util.ObjectUtil {

	/**
	 * 获取一个对象里属性的值
	 * 
	 * @param object
	 * @param propName
	 * @return
	 */
	public static Object getPropValueByField(Object object, String propName) {
		try{
			// A getter that returns null is treated the same as a missing getter, so the field is
			// then read directly.
			Object result = getPropValueByMethod(object, propName);
			if (result != null){
					return result;
			}
			else {
				Field field = object.getClass().getDeclaredField(propName);
				if (field != null){
					// Access is forced so that private fields can be read, and the previous
					// accessibility flag is restored afterwards.
					boolean accessFlag = field.isAccessible();
					field.setAccessible(true);
					result = field.get(object);
					field.setAccessible(accessFlag);
					return result;
				}
				else
					return null;
			}
		}
		catch(Exception e){
			// Reached, for example, when no field of that name is declared; the getter is tried
			// again, which gives null if it is missing too.
			return getPropValueByMethod(object, propName);
		}
	}

	/**
	 * 获取对象链属性
	 * 
	 * @param object
	 * @param propNames
	 * @return
	 */
	public static Object getPropValueByNames(Object object, String propNames) {
		try {
			// A path such as "address.city" is split into steps, and each step reads from the
			// previous result; a null at any step ends the walk with null.
			String[] props = propNames.split("\\.");
			Object o = object;
			for (String prop : props) {
				o = getPropValueByField(o, prop);
				if (o == null)
					return o;
			}
			return o;
		} catch (Exception e) {
			return null;
		}
	}

	public static Object getPropValueByMethod(Object object, String propName, Object... params) {
		try{
			StringBuffer sb = new StringBuffer(propName);
			// Capitalises the first letter, so "name" looks up getName and then isName; an empty
			// name throws here and the method returns null.
			sb.setCharAt(0, Character.toUpperCase(propName.charAt(0)));
			Method method;
			try {
				method = object.getClass().getDeclaredMethod("get" + sb.toString());
			} catch (NoSuchMethodException e) {
				method = null;
			}
			if (method == null ){
				method = object.getClass().getDeclaredMethod("is" + sb.toString());
				if (method == null)
					return null;
			}
			boolean accessFlag = method.isAccessible();
			method.setAccessible(true);
			// The method is invoked with no arguments; any failure, including a missing isX
			// method, is caught and gives null.
			Object result = method.invoke(object);
			method.setAccessible(accessFlag);
			return result;
		}catch(Exception e){
			//ignore -> return null
			return null;
		}
		
	}
	
	public static boolean compareByCondtion(Object object, Map<String, Object> props) {
		boolean result = true;
		Object value;
		Object propValue;
		for(String key: props.keySet()){
			value = props.get(key);
			propValue = getPropValueByNames(object, key);
			// Matches when both values are the same reference (including both null) or
			// value.equals(propValue). The first mismatch stops the loop, and an empty map matches
			// every object.
			result = (value == propValue || (value != null && value.equals(propValue)));
			if (!result)
				break;
		}
		return result;
	}
	
	/**
	 * Returns a new list of the elements for which compareByCondtion holds, in the collection's
	 * iteration order, and leaves the input unchanged.
	 */
	public static List filterCollection(Collection collection, Map<String, Object> props){
		List list = new ArrayList();
		for(Object o: collection){
			if (compareByCondtion(o, props))
				list.add(o);
		}
		return list;
	}

}
