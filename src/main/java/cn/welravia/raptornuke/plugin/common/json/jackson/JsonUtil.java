/*
 * Converts between Java objects and JSON strings with Jackson's ObjectMapper, wrapping each
 * Jackson or I/O failure in RtManagerException so callers need no throws clause. Methods that take
 * a date pattern, and their one-argument overloads, build a mapper per call set to that pattern or
 * to the default. The string, number, list and map readers share the static mapper configured once
 * in the static block. Collections and arrays are written through objectArray2Json, and other
 * objects through object2Json.
 */
package cn.welravia.raptornuke.plugin.common.json.jackson;

import cn.welravia.raptornuke.plugin.common.exception.RtManagerException;
import cn.welravia.raptornuke.plugin.common.util.ObjectUtil;
import cn.welravia.raptornuke.plugin.common.util.Validator;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.type.TypeFactory;

public class JsonUtil {

	private JsonUtil() {
	}

	/**
	 * The shared mapper keeps the default date format. A method that takes a dateFormat sets it
	 * on a mapper of its own, so a format applies to that call only.
	 */
	private static ObjectMapper objectMapper = new ObjectMapper();

	/**
	 * Builds the ArrayList element type that json2List needs, since a Class alone cannot carry a
	 * generic element type.
	 */
	private static TypeFactory typeFactory = TypeFactory.defaultInstance();

	private static final String defaultDateFormat = "yyyy-MM-dd HH:mm:ss";

	static {
		// Runs once at class load, so the shared mapper uses the default pattern for any dates the
		// shared readers meet.
		objectMapper.setDateFormat(new SimpleDateFormat(defaultDateFormat));
	}

	// *******JavaToJson*******//

	public static String objectArray2Json(Object objectArray) {
		// Passes no pattern, which selects the default yyyy-MM-dd HH:mm:ss.
		return objectArray2Json(objectArray, null);
	}

	/**
	 * JavaArray==>Json
	 * 
	 * @param objectArray
	 * @return
	 */
	public static String objectArray2Json(Object objectArray, String dateFormat) {
		// Returns null rather than throwing when ObjectUtil rejects the input as not a collection
		// or array or as empty; only accepted input reaches Jackson.
		if (ObjectUtil.isCollectionArray(objectArray)
				&& ObjectUtil.isNotEmptyMapCollectionArray(objectArray)) {
			ObjectMapper objectMapper = new ObjectMapper();
			// A null or empty pattern falls back to the default, so both overloads handle dates
			// the same way unless a pattern is given.
			if (Validator.isNotNull(dateFormat)) {
				DateFormat df = new SimpleDateFormat(dateFormat);
				objectMapper.setDateFormat(df);
			} else {
				DateFormat df = new SimpleDateFormat(defaultDateFormat);
				objectMapper.setDateFormat(df);
			}
			String jsonString = null;
			try {
				jsonString = objectMapper.writeValueAsString(objectArray);
				return jsonString;
			} catch (JsonGenerationException e) {
				throw new RtManagerException("Java转换Json异常", e);
			} catch (JsonMappingException e) {
				throw new RtManagerException("Java转换Json异常", e);
			} catch (IOException e) {
				throw new RtManagerException("Java转换Json异常", e);
			}

		} else {
			return null;
		}
	}

	// *******JsonToJava*******//

	public static Object[] json2ObjectArray(String jsonString) {
		return json2ObjectArray(jsonString, null);
	}

	/**
	 * Json字符串==>objectArray
	 */
	public static Object[] json2ObjectArray(String jsonString, String dateFormat) {
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			if (Validator.isNotNull(dateFormat)) {
				DateFormat df = new SimpleDateFormat(dateFormat);
				objectMapper.setDateFormat(df);
			} else {
				DateFormat df = new SimpleDateFormat(defaultDateFormat);
				objectMapper.setDateFormat(df);
			}
			// Elements come back in Jackson's untyped forms, such as maps for JSON objects and
			// lists for nested arrays, not bean instances.
			Object[] objects = objectMapper.readValue(jsonString,
					Object[].class);
			return objects;
		} catch (JsonGenerationException e) {
			// JsonGenerationException and JsonMappingException are both IOException subclasses,
			// and all three branches wrap the failure with the same message.
			throw new RtManagerException("Json转换Java异常", e);
		} catch (JsonMappingException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (IOException e) {
			throw new RtManagerException("Json转换Java异常", e);
		}
	}

	/**
	 * Json字符串==>stringArray
	 */

	public static String[] json2StringArray(String jsonString) {
		try {
			// Uses the shared mapper; for example, ["a","b"] gives a two-element array holding "a"
			// and "b".
			String[] strings = objectMapper.readValue(jsonString,
					String[].class);
			return strings;
		} catch (JsonGenerationException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (JsonMappingException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (IOException e) {
			throw new RtManagerException("Json转换Java异常", e);
		}
	}

	/**
	 * Json字符串==>longArray
	 */

	public static Long[] json2LongArray(String jsonString) {
		try {
			// For example, [1,2,3] gives Long values 1, 2 and 3; input that is not a JSON array is
			// reported through RtManagerException.
			Long[] longs = objectMapper.readValue(jsonString, Long[].class);
			return longs;
		} catch (JsonGenerationException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (JsonMappingException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (IOException e) {
			throw new RtManagerException("Json转换Java异常", e);
		}
	}

	/**
	 * Json字符串==>integerArray
	 */

	public static Integer[] json2IntegerArray(String jsonString) {
		try {
			Integer[] integers = objectMapper.readValue(jsonString,
					Integer[].class);
			return integers;
		} catch (JsonGenerationException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (JsonMappingException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (IOException e) {
			throw new RtManagerException("Json转换Java异常", e);
		}
	}

	/**
	 * Json字符串==>dateArray
	 */
	public static Date[] json2DateArray(String jsonString) {
		// Passes no pattern, so the default pattern parses the date strings.
		return json2DateArray(jsonString, null);
	}

	/**
	 * Json字符串==>dateArray
	 */
	public static Date[] json2DateArray(String jsonString, String dateFormat) {
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			if (Validator.isNotNull(dateFormat)) {
				DateFormat df = new SimpleDateFormat(dateFormat);
				objectMapper.setDateFormat(df);
			} else {
				DateFormat df = new SimpleDateFormat(defaultDateFormat);
				objectMapper.setDateFormat(df);
			}
			// Date strings are parsed with the chosen pattern: with dateFormat "yyyy/MM/dd", each
			// element must follow that pattern, and a mismatch surfaces as RtManagerException.
			Date[] dates = objectMapper.readValue(jsonString, Date[].class);
			return dates;
		} catch (JsonGenerationException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (JsonMappingException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (IOException e) {
			throw new RtManagerException("Json转换Java异常", e);
		}
	}

	/**
	 * Json字符串==>doubleArray
	 */

	public static Double[] json2DoubleArray(String jsonString) {
		try {
			Double[] doubles = objectMapper
					.readValue(jsonString, Double[].class);
			return doubles;
		} catch (JsonGenerationException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (JsonMappingException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (IOException e) {
			throw new RtManagerException("Json转换Java异常", e);
		}
	}

	/**
	 * Json字符串==>list
	 */

	public static <T> List<T> json2List(String jsonString, Class<T> beanClass) {
		try {
			// The constructed ArrayList type makes Jackson bind each element to beanClass instead
			// of to a map; because the shared mapper is used, dates follow the default pattern.
			List<T> lists = objectMapper.readValue(jsonString,
					typeFactory.constructCollectionType(ArrayList.class,
							beanClass));
			return lists;
		} catch (JsonGenerationException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (JsonMappingException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (IOException e) {
			throw new RtManagerException("Json转换Java异常", e);
		}
	}

	/**
	 * Json字符串==>map
	 */

	public static Map<String, Object> json2Map(String jsonString) {
		try {
			// With the raw Map.class, values come back untyped, as nested maps, lists, strings,
			// numbers or booleans; a JSON array here is reported through RtManagerException.
			Map<String, Object> maps = objectMapper.readValue(jsonString,
					Map.class);
			return maps;
		} catch (JsonGenerationException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (JsonMappingException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (IOException e) {
			throw new RtManagerException("Json转换Java异常", e);
		}
	}

	/**
	 * Java==>Json
	 */

	public static String object2Json(Object javaObject) {
		return object2Json(javaObject, null);
	}

	/**
	 * Java==>Json
	 */

	public static String object2Json(Object javaObject, String dateFormat) {
		// Null input and any input that ObjectUtil treats as a collection or array skip this block
		// and reach the exception below; collections and arrays belong in objectArray2Json.
		if (javaObject != null) {
			if (!ObjectUtil.isCollectionArray(javaObject)) {
				ObjectMapper objectMapper = new ObjectMapper();
				if (Validator.isNotNull(dateFormat)) {
					DateFormat df = new SimpleDateFormat(dateFormat);
					objectMapper.setDateFormat(df);
				} else {
					DateFormat df = new SimpleDateFormat(defaultDateFormat);
					objectMapper.setDateFormat(df);
				}
				try {
					return objectMapper.writeValueAsString(javaObject);
				} catch (JsonGenerationException e) {
					throw new RtManagerException("Java转换Json异常", e);
				} catch (JsonMappingException e) {
					throw new RtManagerException("Java转换Json异常", e);
				} catch (IOException e) {
					throw new RtManagerException("Java转换Json异常", e);
				}
			}
		}
		throw new RtManagerException("Java转换Json异常", JsonUtil.class,
				"object2Json", "'object' is an array. Use objectArray2Json instead");
	}

	/**
	 * Json字符串==>Object
	 */

	public static <T> T json2Object(String jsonString, Class<T> beanClass) {
		return json2Object(jsonString, beanClass, null);
	}

	/**
	 * Json字符串==>Object
	 */

	@SuppressWarnings("unchecked")
	public static <T> T json2Object(String jsonString, Class<T> beanClass,
			String dateFormat) {
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			if (Validator.isNotNull(dateFormat)) {
				DateFormat df = new SimpleDateFormat(dateFormat);
				objectMapper.setDateFormat(df);
			} else {
				DateFormat df = new SimpleDateFormat(defaultDateFormat);
				objectMapper.setDateFormat(df);
			}
			// beanClass fixes the result type, so callers need no cast; the chosen pattern applies
			// to date strings inside the bean.
			return objectMapper.readValue(jsonString, beanClass);
		} catch (JsonGenerationException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (JsonMappingException e) {
			throw new RtManagerException("Json转换Java异常", e);
		} catch (IOException e) {
			throw new RtManagerException("Json转换Java异常", e);
		}
	}

}
