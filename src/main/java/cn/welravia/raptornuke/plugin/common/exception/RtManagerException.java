package cn.welravia.raptornuke.plugin.common.exception;

/**
 * 插件统一的运行时异常
 */
public class RtManagerException extends RuntimeException {

	private static final long serialVersionUID = 5072493541466419725L;

	public RtManagerException(String message) {
		super(message);
	}

	public RtManagerException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * clazz, method and code name the place of the failure. params holds placeholder and value
	 * pairs: each placeholder in the message is replaced by its value, so "窗口@win" with "@win",
	 * "Main" becomes "窗口Main".
	 */
	public RtManagerException(String message, Class<?> clazz, String method, String code,
			String... params) {
		super(replace(message, params));
	}

	private static String replace(String message, String[] params) {
		for (int i = 0; i + 1 < params.length; i += 2) {
			message = message.replace(params[i], String.valueOf(params[i + 1]));
		}
		return message;
	}
}
