/*
 * Static helpers that convert between Java objects and JSON text with json-lib. Writing goes
 * through a JsonConfig from getJsonConfig, which sets lenient cycle handling and, in its
 * dateFormat overloads, Date value and bean processors. Reading parses text into a JSONArray or
 * JSONObject, then either unpacks elements by hand, as the array helpers do with {"__dateTime__":
 * value} objects, or hands them to JSONObject.toBean. The dateFormat json2Object overloads go
 * through the private toBean, which briefly adds a DateMorpher to json-lib's shared morpher
 * registry; morphDynaBean2Object also registers bean morphers there and leaves them in place.
 */
package cn.welravia.raptornuke.plugin.common.json.jsonlib;

import cn.welravia.raptornuke.plugin.common.json.jsonlib.processors.JsonDateBeanProcessor;
import cn.welravia.raptornuke.plugin.common.json.jsonlib.processors.JsonDateValueProcessor;
import cn.welravia.raptornuke.plugin.common.util.DateConvertUtil;
import cn.welravia.raptornuke.plugin.common.util.GetterUtil;
import cn.welravia.raptornuke.plugin.common.util.ObjectUtil;
import cn.welravia.raptornuke.plugin.common.util.Validator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.ezmorph.Morpher;
import net.sf.ezmorph.MorpherRegistry;
import net.sf.ezmorph.bean.BeanMorpher;
import net.sf.ezmorph.bean.MorphDynaBean;
import net.sf.ezmorph.object.DateMorpher;
import net.sf.ezmorph.object.IdentityObjectMorpher;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.util.CycleDetectionStrategy;
import net.sf.json.util.JSONUtils;

public class JsonUtil {
	
	/**
	 * 默认日期格式
	 */
	private final static String defaultDateFormat = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Private so the class is used only through its static methods.
	 */
	private JsonUtil() {

	}

	/**
	 * Object[] 转换为Json数据
	 * 
	 * @param objectArray
	 * @return
	 */
	public static String objectArray2Json(Object objectArray) {
		// Uses the plain config, which registers no Date processors, unlike the dateFormat
		// overload.
		return objectArray2Json(objectArray, getJsonConfig());
	}
	
	/**
	 * Object[] 转换为Json数据
	 * 
	 * @param objectArray
	 * @param dateFormat
	 * @return
	 */
	public static String objectArray2Json(Object objectArray, String dateFormat) {
		return objectArray2Json(objectArray, getJsonConfig(dateFormat));
	}

	
	/**
	 * Object[] 转换为Json数据
	 * 
	 * @param objectArray
	 * @param config
	 * @return
	 */
	public static String objectArray2Json(Object objectArray, JsonConfig config) {
		// JSON is produced only when both ObjectUtil checks pass; in every other case the method
		// returns null, so callers must handle null.
		if (ObjectUtil.isCollectionArray(objectArray)) {
			if (ObjectUtil.isNotEmptyMapCollectionArray(objectArray)) {
				JSONArray jsonArray = JSONArray.fromObject(objectArray, config);

				return jsonArray.toString();
			}
		}
		
		return null;
	}
	
	public static <T> T morphDynaBean2Object(MorphDynaBean morphDynaBean, Class<T> targetClass) {
		// Date is the only extra class given a bean morpher by default.
		Set<Class> classSet = new HashSet<Class>();
		classSet.add(Date.class);

		return morphDynaBean2Object(morphDynaBean, targetClass, classSet);
	}
	
	public static <T> T morphDynaBean2Object(MorphDynaBean morphDynaBean, Class<T> targetClass, Set<Class> classSet) {
		// This is json-lib's shared registry: the BeanMorphers added below stay registered after
		// the call and take part in later morphs anywhere that uses JSONUtils.getMorpherRegistry.
		MorpherRegistry morpherRegistry = JSONUtils.getMorpherRegistry();
		Morpher dynaMorpher4TargetClass = new BeanMorpher(targetClass,
				morpherRegistry);
		morpherRegistry.registerMorpher(dynaMorpher4TargetClass);
		Iterator<Class> it = classSet.iterator();
		while (it.hasNext()) {
			Class clazz = it.next();
			// targetClass already got its morpher above, so it is skipped if classSet also
			// contains it.
			if (clazz != targetClass) {
				Morpher dynaMorpher4clazz = new BeanMorpher(clazz,
						morpherRegistry);
				morpherRegistry.registerMorpher(dynaMorpher4clazz);
			}
		}
		

		// The registry picks a morpher registered for targetClass and applies it to the dyna bean;
		// the unchecked cast relies on that morpher returning a targetClass instance.
		return (T)morpherRegistry.morph(targetClass, morphDynaBean);
	}

	/**
	 * 编译Json数据为Object
	 * 
	 * @param jsonString
	 * @return
	 */
	public static Object[] json2ObjectArray(String jsonString) {
		// With the default pattern, string __dateTime__ values are parsed by pattern rather than
		// read as epoch milliseconds.
		return json2ObjectArray(jsonString, defaultDateFormat);
	}

	@SuppressWarnings("unchecked")
	public static Object[] json2ObjectArray(String jsonString, String dateFormat) {
		// Parsing uses the plain config; dateFormat matters only below, for elements shaped like
		// {"__dateTime__": value}.
		JSONArray jsonArray = JSONArray.fromObject(jsonString, getJsonConfig());
		Object[] objectArray = new Object[jsonArray.size()];
		for (int i = 0; i < jsonArray.size(); i++) {
			Object object = jsonArray.get(i);
			if (object instanceof JSONObject) {
				JSONObject jsonObject = (JSONObject) object;

				// Only an object with a __dateTime__ key can become a Date; every other element,
				// including plain strings and numbers, is stored exactly as json-lib returned it.
				if (jsonObject.has("__dateTime__")) {
					String value = jsonObject.getString("__dateTime__");
					// With a pattern, the value text is parsed by DateConvertUtil; with none, it
					// is read as epoch milliseconds.
					if (Validator.isNotNull(dateFormat)) {
						if (JSONUtils.isString(value)) {
							Date d = DateConvertUtil.parse(value, dateFormat);
							objectArray[i] = d;
						} else {
							objectArray[i] = object;
						}
					} else {
						// GetterUtil.getLong is given default 0: a value of "1500" yields new
						// Date(1500), while a result of 0 keeps the raw JSONObject in the slot.
						long valueLong = GetterUtil.getLong(value, 0);
						if (valueLong != 0) {
							Date d = new Date(valueLong);
							objectArray[i] = d;
						} else {
							objectArray[i] = object;
						}
					}
				} else {
					objectArray[i] = object;
				}
			} else {
				objectArray[i] = object;
			}

		}

		return objectArray;
	}

	/**
	 * 编译Json数据为String
	 * 
	 * @param jsonString
	 * @return
	 */
	public static String[] json2StringArray(String jsonString) {
		JSONArray jsonArray = JSONArray.fromObject(jsonString, getJsonConfig());
		String[] stringArray = new String[jsonArray.size()];
		for (int i = 0; i < jsonArray.size(); i++) {
			// getString returns each element's text form, so numbers and nested objects also come
			// back as strings.
			stringArray[i] = jsonArray.getString(i);
		}

		return stringArray;
	}
	
	/**
	 * 编译Json数据为Long
	 * 
	 * @param jsonString
	 * @return
	 */
	public static Long[] json2LongArray(String jsonString) {
		JSONArray jsonArray = JSONArray.fromObject(jsonString, getJsonConfig());
		Long[] longArray = new Long[jsonArray.size()];
		for (int i = 0; i < jsonArray.size(); i++) {
			// json-lib converts numeric text and truncates fractions, so 1.9 becomes 1L; an
			// element that cannot be read as a number makes it throw JSONException.
			longArray[i] = jsonArray.getLong(i);
		}
		
		return longArray;
	}
	
	/**
	 * 编译Json数据为Integer
	 * 
	 * @param jsonString
	 * @return
	 */
	public static Integer[] json2IntegerArray(String jsonString) {
		JSONArray jsonArray = JSONArray.fromObject(jsonString, getJsonConfig());
		Integer[] integerArray = new Integer[jsonArray.size()];
		for (int i = 0; i < jsonArray.size(); i++) {
			// Same conversion as the long version: fractions are truncated and non-numeric
			// elements make json-lib throw JSONException.
			integerArray[i] = jsonArray.getInt(i);
		}
		
		return integerArray;
	}

	/**
	 * 编译Json数据为Date[]
	 * 
	 * @param jsonString
	 * @return
	 */
	public static Date[] json2DateArray(String jsonString) {
		// Same default pattern as json2ObjectArray.
		return json2DateArray(jsonString, defaultDateFormat);
	}

	/**
	 * 编译Json数据为Date[]，默认日期格式如参数dateFormat
	 * 
	 * @param jsonString
	 * @param dateFormat
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static Date[] json2DateArray(String jsonString, String dateFormat) {
		JSONArray jsonArray = JSONArray.fromObject(jsonString, getJsonConfig());
		// The result always has the JSON array's length, because any element that does not become
		// a Date leaves null in its slot instead of the raw value.
		Date[] dateArray = new Date[jsonArray.size()];
		for (int i = 0; i < jsonArray.size(); i++) {
			Object object = jsonArray.get(i);
			if(object instanceof JSONObject){
				JSONObject jsonObject = (JSONObject) object;
				if (jsonObject.has("__dateTime__")) {
					String value = jsonObject.getString("__dateTime__");
					// As in json2ObjectArray: a pattern means parsing text, no pattern means epoch
					// milliseconds.
					if (Validator.isNotNull(dateFormat)) {
						if (JSONUtils.isString(value)) {
							Date d = DateConvertUtil.parse(value, dateFormat);
							dateArray[i] = d;
						} else {
							dateArray[i] = null;
						}
					}else{
						// A value that getLong turns into 0 gives null here, not Date(0).
						long valueLong = GetterUtil.getLong(value, 0);
						if (valueLong != 0) {
							Date d = new Date(valueLong);
							dateArray[i] = d;
						} else {
							dateArray[i] = null;
						}
					}
				} else {
					dateArray[i] = null;
				}
			}else if(object instanceof String){
				// Plain string elements are parsed directly with dateFormat; the epoch-millisecond
				// reading applies only inside __dateTime__ objects.
				String dateString = jsonArray.getString(i);
				Date date = DateConvertUtil.parse(dateString, dateFormat);
				dateArray[i] = date;
			}else{
				// Numbers, booleans, nested arrays and JSON nulls all map to null.
				dateArray[i] = null;
			}
		}
		
		return dateArray;
	}
	
	/**
	 * 编译Json数据为Double
	 * 
	 * @param jsonString
	 * @return
	 */
	public static Double[] json2DoubleArray(String jsonString) {
		JSONArray jsonArray = JSONArray.fromObject(jsonString, getJsonConfig());
		Double[] doubleArray = new Double[jsonArray.size()];
		for (int i = 0; i < jsonArray.size(); i++) {
			// Numeric text is converted; an element that cannot be read as a number makes json-lib
			// throw JSONException.
			doubleArray[i] = jsonArray.getDouble(i);
		}
		
		return doubleArray;
	}
	
    /**   
     * 转换Json字符串为List   
     *    
     * @param jsonString Json字符串   
     * @param targetClass 对象类型   
     * @return List   
     */  
    public static <T> List<T> json2List(String jsonString, Class<T> targetClass) { 
  
        // 把json字符串转换成JSONArray对象   
        JSONArray jsonArray = JSONArray.fromObject(jsonString);   
    
        // 定义一个List对象   
        List<T> list = new ArrayList<T>();   
        
    
        // The array was parsed with json-lib's default settings, not getJsonConfig(), and every
        // element must be a JSON object for getJSONObject.
        for (int i = 0; i < jsonArray.size(); i++) {   
            // 取得jsonArray对象中的值   
            JSONObject jsonObject = jsonArray.getJSONObject(i);   
            // 将jsonArray中的值转换为相应的对象，并存入List中   
            T pojoValue = (T)JSONObject.toBean(jsonObject, targetClass);   
            // Null results from toBean are skipped, so the list can be shorter than the JSON
            // array.
            if (pojoValue != null) {   
                list.add(pojoValue);   
            }   
        }   
    
        return list;   
    }   

    
    /**   
     * 转换Json字符串为List   
     *    
     * @param jsonString Json字符串   
     * @param targetClass 对象类型   
     * @param classMap 属性名与元素类型的映射   
     * @return List   
     */  
    public static <T> List<T> json2List(String jsonString, Class<T> targetClass,Map<String, Class> classMap) { 
  
        // 把json字符串转换成JSONArray对象   
        JSONArray jsonArray = JSONArray.fromObject(jsonString);   
    
        // 定义一个List对象   
        List<T> list = new ArrayList<T>();   
        
    
        for (int i = 0; i < jsonArray.size(); i++) {   
            // 取得jsonArray对象中的值   
            JSONObject jsonObject = jsonArray.getJSONObject(i);   
            // 将jsonArray中的值转换为相应的对象，并存入List中   
            T pojoValue = (T)JSONObject.toBean(jsonObject, targetClass,classMap);   
            // classMap tells toBean which class to build for the elements of the named collection
            // properties; null results are dropped as in the overload above.
            if (pojoValue != null) {   
                list.add(pojoValue);   
            }   
        }   
    
        return list;   
    }   

   
	/**
	 * 编译Json数据为Map
	 * 
	 * @param jsonString
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> json2Map(String jsonString) {
		// Only the top level is copied: nested values stay json-lib JSONObject or JSONArray
		// instances, and the HashMap keeps no key order.
		JSONObject jsonObject = JSONObject.fromObject(jsonString, getJsonConfig());
		Iterator<String> keyIter = jsonObject.keys();
		Map<String, Object> valueMap = new HashMap<String, Object>();
		while (keyIter.hasNext()) {
			String key = keyIter.next();
			Object value = jsonObject.get(key);
			valueMap.put(key, value);
		}

		return valueMap;
	}
	
	/**
	 * 获取默认配置
	 * @return
	 */
	public static JsonConfig getJsonConfig() {
		// Each call returns a new JsonConfig, so a caller can change it without affecting other
		// calls; LENIENT cycle detection tolerates reference cycles instead of throwing.
		JsonConfig config = new JsonConfig();
		config.setCycleDetectionStrategy(CycleDetectionStrategy.LENIENT);

		return config;
	}
	
	/**
	 * 获取默认配置
	 * @param dateFormat
	 * @return
	 */
	public static JsonConfig getJsonConfig(String dateFormat) {
		// Neither excludes nor ignoreDefaultExcludes is set; only the Date pattern differs from
		// the plain config.
		return getJsonConfig(false, null, dateFormat);
	}
	
	/**
	 * 获取默认配置
	 * @param excludes
	 * @return
	 */
	public static JsonConfig getJsonConfig(String[] excludes) {
		// dateFormat is null here and still reaches both Date processors.
		return getJsonConfig(false, excludes, null);
	}
	
	/**
	 * 获取默认配置
	 * @param excludes
	 * @param dateFormat
	 * @return
	 */
	public static JsonConfig getJsonConfig(String[] excludes, String dateFormat) {
		return getJsonConfig(false, excludes, dateFormat);
	}
	
	/**
	 * 获取默认配置
	 * @param ignoreDefaultExcludes
	 * @param excludes
	 * @param dateFormat
	 * @return
	 */
	public static JsonConfig getJsonConfig(boolean ignoreDefaultExcludes, String[] excludes, String dateFormat) {
		// Starts from the plain config, so cycle handling stays lenient in every overload.
		JsonConfig config = getJsonConfig();
		config.setIgnoreDefaultExcludes(ignoreDefaultExcludes);
	    // setExcludes is called only when Validator.isNotNull accepts excludes; otherwise the
	    // config keeps its own exclude list.
	    if (Validator.isNotNull(excludes)) {
	    	config.setExcludes(excludes);
	    }
	    
	    // Both processors get the same dateFormat, which may be null: the value processor handles
	    // Date properties, and the bean processor handles Date objects converted as beans.
	    config.registerJsonValueProcessor(Date.class, new JsonDateValueProcessor(dateFormat));
	    config.registerJsonBeanProcessor(Date.class, new JsonDateBeanProcessor(dateFormat));
	    
		return config;
	}

	/**
	 * 常用对象转换为Json数据
	 * 
	 * @param javaObject
	 * @return
	 */
	public static String object2Json(Object javaObject) {
		return object2Json(javaObject, getJsonConfig(), false);
	}
	
	/**
	 * 常用对象转换为Json数据
	 * 
	 * @param javaObject
	 * @param isJSONArray javaObject 是否是数组数据，true，采用JSONArray转换，false，采用JSONObject进行转换
	 * @return
	 */
	public static String object2Json(Object javaObject, boolean isJSONArray) {
		return object2Json(javaObject, getJsonConfig(),isJSONArray);
	}
	
	/**
	 * 常用对象转换为Json数据
	 * 
	 * @param javaObject
	 * @param dateFormat 转换成Json数据时，日期的格式
	 * @return
	 */
	public static String object2Json(Object javaObject, String dateFormat) {
		return object2Json(javaObject, getJsonConfig(dateFormat), false);
	}
	
	/**
	 * 常用对象转换为Json数据
	 * 
	 * @param javaObject
	 * @param dateFormat 转换成Json数据时，日期的格式
	 * @param isJSONArray javaObject 是否是数组数据，true，采用JSONArray转换，false，采用JSONObject进行转换
	 * @return
	 */
	public static String object2Json(Object javaObject, String dateFormat,
			boolean isJSONArray) {
		return object2Json(javaObject, getJsonConfig(dateFormat),isJSONArray);
	}

	/**
	 * 常用对象转换为Json数据
	 * 
	 * @param javaObject
	 * @param jsonConfig 转换配置
	 * @param isJSONArray javaObject 是否是数组数据，true，采用JSONArray转换，false，采用JSONObject进行转换
	 * @return
	 */
	public static String object2Json(Object javaObject, JsonConfig jsonConfig,
			boolean isJSONArray) {
		// The caller picks the wrapper: JSONArray for arrays and collections, JSONObject for beans
		// and maps; json-lib throws JSONException when the input does not fit the chosen one.
		if (isJSONArray) {
			JSONArray jsonArray = JSONArray
					.fromObject(javaObject, jsonConfig);

			return jsonArray.toString();
		} else {
			JSONObject jsonObject = JSONObject.fromObject(javaObject, jsonConfig);

			return jsonObject.toString();
		}
	}

	/**
	 * json转换为JavaBean
	 * 
	 * @param text
	 * @return
	 */
	public static <T> T json2Object(String text, Class<T> targetClass) {
		// Delegates with the plain config, so dates are filled by toBean's registered morphers
		// rather than by a pattern.
		return json2Object(text, targetClass, getJsonConfig());
	}

	/**
	 * json转换为JavaBean
	 * 
	 * @param text
	 * @param dateFormat
	 *            日期的格式
	 * @return
	 */
	public static <T> T json2Object(String text, Class<T> targetClass, String dateFormat) {
		// The same dateFormat drives both the parse config and the DateMorpher in toBean; classMap
		// is null, so no element types are mapped.
		return (T) toBean(JSONObject.fromObject(text, getJsonConfig(dateFormat)), targetClass, null, dateFormat);
	}

	/**
	 * json转换为JavaBean
	 * 
	 * @param text
	 * @return
	 */
	public static <T> T json2Object(String text, Class<T> targetClass, JsonConfig jsonConfig) {
		JSONObject jsonObject = JSONObject.fromObject(text, jsonConfig);

		// jsonConfig shapes only the parsing of text; toBean runs with json-lib's default
		// settings, not with this config. The dateFormat overloads read text into dates.
		return (T) JSONObject.toBean(jsonObject, targetClass);
	}
	
	public static <T> T json2Object(String text, Class<T> targetClass, Map<String, Class> classMap) {
		// Delegates with the plain config, as the classMap-free overload does.
		return json2Object(text, targetClass,classMap, getJsonConfig());
	}
	
	/**
	 * json转换为JavaBean
	 * 
	 * @param text
	 * @param dateFormat
	 *            日期的格式
	 * @return
	 */
	public static <T> T json2Object(String text, Class<T> targetClass, Map<String, Class> classMap, String dateFormat) {
		// Same as the dateFormat overload above, with classMap passed through to toBean for
		// collection element types.
		return (T) toBean(JSONObject.fromObject(text, getJsonConfig(dateFormat)), targetClass, classMap, dateFormat);
	}

	/**
	 * json转换为JavaBean
	 * 
	 * @param text
	 * @return
	 */
	public static <T> T json2Object(String text, Class<T> targetClass, Map<String, Class> classMap, JsonConfig jsonConfig) {
		JSONObject jsonObject = JSONObject.fromObject(text, jsonConfig);

		// As in the other JsonConfig overload, jsonConfig shapes only fromObject; toBean runs with
		// json-lib's defaults plus classMap.
		return (T) JSONObject.toBean(jsonObject, targetClass, classMap);
	}

	/**
	 * toBean that reads text in dateFormat into Date properties: for this call an ezmorph
	 * DateMorpher goes ahead of the Date morphers in json-lib's shared registry, which is held
	 * meanwhile so that other calls neither see nor change it.
	 */
	private static Object toBean(JSONObject jsonObject, Class targetClass, Map<String, Class> classMap, String dateFormat) {
		MorpherRegistry morpherRegistry = JSONUtils.getMorpherRegistry();
		synchronized (morpherRegistry) {
			// Captured before registering, because registering with override true drops the Date
			// morphers already in place.
			Morpher[] morphers = morpherRegistry.getMorphersFor(Date.class);
			Morpher dateMorpher = new DateMorpher(new String[] { dateFormat });
			// Override true clears the list for Date and puts this DateMorpher at its head.
			morpherRegistry.registerMorpher(dateMorpher, true);
			for (Morpher morpher : morphers) {
				// The earlier morphers go back behind it, except IdentityObjectMorpher, which is
				// not re-registered and stays out after the call.
				if (morpher != IdentityObjectMorpher.getInstance()) {
					morpherRegistry.registerMorpher(morpher);
				}
			}
			try {
				return JSONObject.toBean(jsonObject, targetClass, classMap);
			} finally {
				// In finally, so the pattern-specific morpher is removed even when toBean throws,
				// and the re-registered morphers are again the only Date morphers.
				morpherRegistry.deregisterMorpher(dateMorpher);
			}
		}
	}

}
