/*
 * Loads key/value settings from the classpath resource /config.prop into one static Properties and
 * exposes them through a lazily created singleton. getInstance and getProps both create the
 * instance and call initialize on first use, under the class lock. Each getter then reads props
 * and substitutes a fixed default when the value is absent. Because initialize swallows every
 * exception, a missing or unreadable file leaves props empty instead of failing, and callers
 * simply see the defaults.
 */
package cn.welravia.raptornuke.plugin.common.kernel;

import cn.welravia.raptornuke.plugin.common.util.Validator;

import java.io.InputStream;
import java.util.Properties;

/**
 * 
 * @ClassName: Config
 * @Description: 配置入口
 *
 */
public class Config {
	
	/**
	 * Shared by all instances; each call to initialize replaces it with a freshly loaded set.
	 */
	private static Properties props = null;
	private static Config me  = null;
	
	public static synchronized Config getInstance(){
		if(me != null) return me;
		me = new Config();
		me.initialize();
		return me;
	}

	public static synchronized Properties getProps() {
		if(props != null) return props;
		me = new Config();
		me.initialize();
		return props;
	}

	private Config() {

	}

	/**
	 * Public, so calling it again rereads the file. When the resource is absent,
	 * getResourceAsStream gives null and load throws, which the catch absorbs, leaving props
	 * empty.
	 */
	public void initialize() {
		props = new Properties();
		try (InputStream in = this.getClass().getResourceAsStream("/config.prop")) {
			props.load(in);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 	
	 * @Title: isPortlet 
	 * @Description: 判断插件或portlet
	 */
	public boolean isPortlet(){
		String s = props.getProperty("PORTLET");
		// The match ignores case, so TRUE or True also count; a missing key yields false.
		if ("true".equalsIgnoreCase(s)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 	
	 * @Title: getByteArrayMakerInitialSize 
	 * @Description: 初始化长度，default 8000
	 */
	public String getByteArrayMakerInitialSize(){
		String size = props.getProperty("BYTE_ARRAY_MAKER_INITIAL_SIZE");
		if(Validator.isNull(size)){
			size = "8000";
		}
		return size;
	}
	
	/**
	 * 	
	 * @Title: getStringBundlerUnsafeCreateThreshold 
	 * @Description: 不安全长度，default 0
	 */
	public String getStringBundlerUnsafeCreateThreshold(){
		String threshold = props.getProperty("STRING_BUNDLER_UNSAFE_CREATE_THRESHOLD");
		if(Validator.isNull(threshold)){
			threshold = "0";
		}
		return threshold;
	}
	
	/**
	 * 	
	 * @Title: getZkThemeStoreType 
	 * @Description: 皮肤存储方式，default cookie
	 */
	public String getZkThemeStoreType(){
		String type = props.getProperty("ZK_THEME_STORE_TYPE");
		if(Validator.isNull(type)){
			type = "cookie";
		}
		return type;
	}
	
	/**
	 * 	
	 * @Title: getZkThemeStyleCookieKey 
	 * @Description: 皮肤cookies参数key
	 */
	public String getZkThemeStyleCookieKey(){
		String key = props.getProperty("ZK_THEME_STYLE_COOKIE_KEY");
		if(Validator.isNull(key)){
			key = "zkthemestyle";
		}
		return key;
	}
	
	/**
	 * 	
	 * @Title: getZkFontSizeCookieKey 
	 * @Description: 字体cookies参数key
	 */
	public String getZkFontSizeCookieKey(){
		String key = props.getProperty("ZK_FONT_SIZE_COOKIE_KEY");
		if(Validator.isNull(key)){
			key = "zkfontsize";
		}
		return key;
	}
	
	/**
	 * 	
	 * @Title: getZkThemeStyleDefault 
	 * @Description: 皮肤默认值
	 */
	public String getZkThemeStyleDefault(){
		String value = props.getProperty("ZK_THEME_STYLE_DEFAULT");
		if(Validator.isNull(value)){
			value = "";
		}
		return value;
	}
	
	/**
	 * 	
	 * @Title: getCustomizeValue 
	 * @Description: 自定义值
	 */
	public String getCustomizeValue(String key){
		// Any key may be looked up, and an absent value comes back as an empty string.
		String value = props.getProperty(key);
		if(Validator.isNull(value)){
			value = "";
		}
		return value;
	}
}
