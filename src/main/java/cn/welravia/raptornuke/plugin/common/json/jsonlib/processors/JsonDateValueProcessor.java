package cn.welravia.raptornuke.plugin.common.json.jsonlib.processors;

import cn.welravia.raptornuke.plugin.common.util.DateConvertUtil;
import cn.welravia.raptornuke.plugin.common.util.Validator;

import java.util.Date;

import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

/**
 * 
 * @ClassName: JsonDateValueProcessor
 * @Description: 日期属性值处理类
 *
 */
public class JsonDateValueProcessor implements JsonValueProcessor {

	private String format = null;

	/**
	 * A null or empty format leaves format null, so dates are then written as epoch milliseconds,
	 * as in JsonDateBeanProcessor.
	 */
	public JsonDateValueProcessor(String format) {
		if (Validator.isNotNull(format)) {
			this.format = format;
		}
	}

	public Object processArrayValue(Object value, JsonConfig jsonConfig) {
		return process(value);
	}

	public Object processObjectValue(String key, Object value, JsonConfig jsonConfig) {
		return process(value);
	}

	private Object process(Object value) {
		if (value instanceof Date) {
			if (Validator.isNotNull(format)) {
				return DateConvertUtil.format((Date) value, format);
			}
			return ((Date) value).getTime();
		}
		return value;
	}
}
