/*
 * Serializes Date beans for json-lib. Each Date becomes a one-entry object under the Key name,
 * holding either the date formatted with the configured pattern or its epoch milliseconds. Any
 * other bean becomes json-lib's null object.
 */
package cn.welravia.raptornuke.plugin.common.json.jsonlib.processors;

import cn.welravia.raptornuke.plugin.common.util.DateConvertUtil;
import cn.welravia.raptornuke.plugin.common.util.Validator;

import java.util.Date;

import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonBeanProcessor;

/**
 * 
 * @ClassName: JsonDateBeanProcessor
 * @Description: 日期处理类
 *
 */
public class JsonDateBeanProcessor implements JsonBeanProcessor {
	
    public static final String Key = "__dateTime__";
    
    /**
     * Stays null when the constructor gets a value that Validator.isNotNull rejects, and a null
     * format makes processBean write milliseconds.
     */
    private String format = null;
    
    public JsonDateBeanProcessor(String format){
    	if(Validator.isNotNull(format)){
    		this.format = format;
    	}
    }

	public JSONObject processBean(Object bean, JsonConfig jcf) {
		JSONObject jsonObject = null;
		 if (bean instanceof Date) {
			 if(Validator.isNotNull(format)){
				 jsonObject = new JSONObject()
				 .element(Key, DateConvertUtil.format((Date) bean, format));
			 }else{
				 jsonObject = new JSONObject()
				 .element(Key,  ((Date) bean).getTime());
			 }
			
		 } else {
			 jsonObject = new JSONObject(true);
		}
		return jsonObject;
	}
}
