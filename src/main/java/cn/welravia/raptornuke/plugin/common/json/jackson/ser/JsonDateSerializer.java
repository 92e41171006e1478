/*
 * Base Jackson 1.x serializer that writes each Date as a JSON string, formatted by DateConvertUtil
 * with the pattern from the subclass's getDateFormat.
 */
package cn.welravia.raptornuke.plugin.common.json.jackson.ser;

import cn.welravia.raptornuke.plugin.common.util.DateConvertUtil;
import cn.welravia.raptornuke.plugin.common.util.Validator;

import java.io.IOException;
import java.util.Date;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

public abstract class JsonDateSerializer extends JsonSerializer<Date> {
	
	protected abstract String getDateFormat();

	public void serialize(Date date, JsonGenerator gen,
			SerializerProvider provider) throws IOException,
			JsonProcessingException {
		
		String dateFormat = this.getDateFormat();
		// The fallback matches JsonDateDeserializer, so a serializer and deserializer subclass
		// that both return null write and read the same text.
		if (Validator.isNull(dateFormat)) {
			dateFormat = "yyyy-MM-dd HH:mm:ss.SSS";
		}
		
		gen.writeString(DateConvertUtil.format(date, dateFormat));
	}

	
}
