/*
 * Base Jackson 1.x deserializer that reads the current token's text and parses it into a Date with
 * the pattern a subclass returns from getDateFormat.
 */
package cn.welravia.raptornuke.plugin.common.json.jackson.deser;

import cn.welravia.raptornuke.plugin.common.util.DateConvertUtil;
import cn.welravia.raptornuke.plugin.common.util.Validator;

import java.io.IOException;
import java.util.Date;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;

public abstract class JsonDateDeserializer extends JsonDeserializer<Date> {
	
	protected abstract String getDateFormat();
	
	@Override
    public Date deserialize(JsonParser parser, DeserializationContext context)
            throws IOException, JsonProcessingException {
		
		String dateString = parser.getText();
		
		String dateFormat = this.getDateFormat();
		// A pattern that Validator.isNull rejects falls back to yyyy-MM-dd HH:mm:ss.SSS, the same
		// fallback JsonDateSerializer uses.
		if (Validator.isNull(dateFormat)) {
			dateFormat = "yyyy-MM-dd HH:mm:ss.SSS";
		}
		
        return DateConvertUtil.parse(dateString, dateFormat);
    }
	
	

}
