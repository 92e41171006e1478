/*
 * Turns server-side calls into JavaScript statements on the client object zkj.f and queues each
 * one with Clients.evalJavaScript, so the browser runs it in the response to the current ZK
 * request. Each public method builds one statement as text: plain string arguments pass through
 * escapeJs and sit inside single quotes, while objParam and evtStrData go in unquoted as
 * ready-made JavaScript expressions. Calls need an active ZK execution, since both Executions and
 * Clients work on the current one.
 */
package cn.welravia.raptornuke.plugin.common.zk.util;

import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.util.Clients;

/**
 * <ul>
 * <li>业务主题: ZK客户端js工具类</li>
 * </ul>
 */
public final class ZkClientUtil {

	private ZkClientUtil() {

	}

	/**
	 * 转义字符串，用于拼接到js字符串常量中.
	 */
	private static String escapeJs(String s) {
		// Null is returned unchanged; StringBuffer.append then writes the four characters null, so
		// a null argument reaches the client as the string 'null'.
		if (s == null) {
			return s;
		}
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			case '<': sb.append("\\u003c"); break;
			case '>': sb.append("\\u003e"); break;
			// U+2028 and U+2029 count as line terminators in older JavaScript string literals and
			// would end the literal early, so they are written as escapes.
			case '\u2028': sb.append("\\u2028"); break;
			case '\u2029': sb.append("\\u2029"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public static final String OPEN_MOLD_MAX = "top=0,left=0,toolbar=no,menubar=no,scrollbars=yes,resizable=yes,status=no";

	public static final String OPEN_MOLD_MAX_NOSCR = "top=0,left=0,toolbar=no,menubar=no,scrollbars=no,resizable=yes,status=no";

	/**
	 * Target names for the tarType argument of fireUiEvent and fireUiTextEvent; openTab passes
	 * TAR_SELF_TOP.
	 */
	public static final String TAR_PARENT = "parent";

	public static final String TAR_SELF = "self";

	public static final String TAR_TOP = "top";

	public static final String TAR_SELF_TOP = "self,top";

	/**
	 * Separator that openTab puts between the tab name and its path inside one string.
	 */
	public static final String TAG_SPLIT = ":~~:";

	/**
	 * 展示一个新的页面.
	 * 
	 * @param url
	 *            链接页面.
	 * @param idx
	 *            索引参数.
	 * @param param
	 *            属性参数.
	 */
	public static void open(String url, String idx, String param) {
		StringBuffer jscript = new StringBuffer();
		// 对url进行编码
		String urlen = Executions.encodeURL(url);
		// The URL is encoded by ZK first and only then escaped, so the escaping applies to the
		// final text placed inside the quotes.
		jscript.append("zkj.f.open('");
		jscript.append(escapeJs(urlen));
		jscript.append("', '");
		jscript.append(escapeJs(idx));
		jscript.append("', '");
		jscript.append(escapeJs(param));
		jscript.append("');");
		Clients.evalJavaScript(jscript.toString());
	}

	/**
	 * 打开一个模拟的窗口.
	 * 
	 * @param url
	 *            链接页面.
	 * @param objParam
	 *            传递的对象参数.
	 */
	public static void modal(String url, String objParam) {
		modal(url, objParam, ZkWindUtil.WIN_MID_SIZE);
	}

	/**
	 * 打开一个模拟的窗口.
	 * 
	 * @param url
	 *            链接页面.
	 * @param objParam
	 *            传递的对象参数.
	 * @param size
	 *            窗口大小：大（860*480）：1；小（480*320）：3；
	 *            其他值为中（680*400）。
	 */
	public static void modal(String url, String objParam, int size) {
		// Only the max and min presets are matched; any other number, including the mid preset,
		// takes the middle width and height.
		if (size == ZkWindUtil.WIN_MAX_SIZE) {
			modal(url, objParam, ZkWindUtil.WIN_MAX_WIDTH, ZkWindUtil.WIN_MAX_HEIGHT);
		} else if (size == ZkWindUtil.WIN_MIN_SIZE) {
			modal(url, objParam, ZkWindUtil.WIN_MIN_WIDTH, ZkWindUtil.WIN_MIN_HEIGHT);
		} else {
			modal(url, objParam, ZkWindUtil.WIN_MID_WIDTH, ZkWindUtil.WIN_MID_HEIGHT);
		}
	}

	/**
	 * 打开一个模拟的窗口.
	 * 
	 * @param url
	 *            链接页面.
	 * @param objParam
	 *            传递的对象参数.
	 * @param w
	 *            自定义窗口宽度.
	 * @param h
	 *            自定义窗口高度.
	 */
	public static void modal(String url, String objParam, int w, int h) {
		StringBuffer jscript = new StringBuffer();
		// 对url进行编码
		String urlen = Executions.encodeURL(url);
		jscript.append("zkj.f.modal('");
		jscript.append(escapeJs(urlen));
		jscript.append("', ");
		// objParam is appended without quotes or escaping, so it must already be a valid
		// JavaScript expression such as a variable name or an object literal.
		jscript.append(objParam);
		jscript.append(", '");
		// Width and height are written as quoted pixel strings, e.g. w=500 and h=300 produce
		// '500px', '300px'.
		jscript.append(w);
		jscript.append("px', '");
		jscript.append(h);
		jscript.append("px');");
		Clients.evalJavaScript(jscript.toString());
	}

	/**
	 * @param url
	 *            链接页面.
	 * @param objParam
	 *            传递的对象参数.
	 * @param w
	 *            自定义窗口宽度.
	 * @param h
	 *            自定义窗口高度.
	 * @param features
	 *            窗口特性参数.
	 */
	public static void modal(String url, String objParam, int w, int h,
			String features) {
		// Builds the same statement as the four-argument modal, plus the escaped features string
		// as a quoted fifth argument.
		StringBuffer jscript = new StringBuffer();
		String urlen = Executions.encodeURL(url);
		jscript.append("zkj.f.modal('");
		jscript.append(escapeJs(urlen));
		jscript.append("', ");
		jscript.append(objParam);
		jscript.append(", '");
		jscript.append(w);
		jscript.append("px', '");
		jscript.append(h);
		jscript.append("px', '");
		jscript.append(escapeJs(features));
		jscript.append("');");
		Clients.evalJavaScript(jscript.toString());
	}

	/**
	 * 关闭当前模拟框.
	 * 
	 * @param objParam
	 *            传递的对象参数.
	 */
	public static void close(String objParam) {
		StringBuffer jscript = new StringBuffer();
		jscript.append("zkj.f.close(");
		jscript.append(objParam);
		jscript.append(");");
		Clients.evalJavaScript(jscript.toString());
	}

	/**
	 * 事件注入.
	 * 
	 * @param evtTar
	 *            触发事件的目标.
	 * @param evtName
	 *            事件名称.
	 * @param evtStrData
	 *            数据.
	 */
	public static void fireUiEvent(String evtTar, String evtName,
			String evtStrData, String tarType) {
		StringBuffer jscript = new StringBuffer();
		jscript.append("zkj.f.fireUiEvent('");
		jscript.append(escapeJs(evtTar));
		jscript.append("', '");
		jscript.append(escapeJs(evtName));
		jscript.append("', ");
		// evtStrData is neither escaped nor quoted, so a string value must arrive already quoted,
		// as openTab supplies it.
		jscript.append(evtStrData);
		jscript.append(", '");
		jscript.append(escapeJs(tarType));
		jscript.append("');");
		Clients.evalJavaScript(jscript.toString());
	}

	/**
	 * 文本事件注入.
	 * 
	 * @param evtTar
	 *            触发事件的目标.
	 * @param evtName
	 *            事件名称.
	 * @param evtStrData
	 *            数据.
	 */
	public static void fireUiTextEvent(String evtTar, String evtName,
			String evtStrData, String tarType) {
		StringBuffer jscript = new StringBuffer();
		jscript.append("zkj.f.fireUiTextEvent('");
		jscript.append(escapeJs(evtTar));
		jscript.append("', '");
		jscript.append(escapeJs(evtName));
		jscript.append("', ");
		jscript.append(evtStrData);
		jscript.append(", '");
		jscript.append(escapeJs(tarType));
		jscript.append("');");
		Clients.evalJavaScript(jscript.toString());
	}

	// 打开新tab(tab的标题,路径)
	/**
	 * 
	 * @param name
	 *            页面名称
	 * @param path
	 *            路径
	 */
	public static void openTab(String name, String path) {
		// 生成数据
		String sdata = "'" + escapeJs(name) + TAG_SPLIT + escapeJs(path) + "'";
		// The data is escaped and quoted above because fireUiTextEvent inserts it raw; name Orders
		// and path /a.zul give 'Orders:~~:/a.zul', sent as an onClick for $txtOpenTab with tarType
		// self,top.
		fireUiTextEvent("$txtOpenTab", "onClick", sdata, TAR_SELF_TOP);
	}

	/**
	 * 弹出对话框.
	 * 
	 * @param message
	 *            消息.
	 * @param btnYes
	 *            确认按钮.
	 * @param btnNo
	 *            取消按钮.
	 */
	public static void confirm(String message, String btnYes, String btnNo) {
		StringBuffer jscript = new StringBuffer();
		jscript.append("zkj.f.confirm('");
		jscript.append(escapeJs(message));
		jscript.append("', '");
		jscript.append(escapeJs(btnYes));
		jscript.append("', '");
		jscript.append(escapeJs(btnNo));
		jscript.append("');");
		Clients.evalJavaScript(jscript.toString());
	}

	/**
	 * 打印页面.
	 */
	public static void print() {
		StringBuffer jscript = new StringBuffer();
		// Calls the browser's print function for the page.
		jscript.append("print();");
		Clients.evalJavaScript(jscript.toString());
	}

	/**
	 * 打印页面.
	 */
	public static void preprint() {
		StringBuffer jscript = new StringBuffer();
		// preprint is not a standard browser function, so this works only where the page defines a
		// function with that name.
		jscript.append("preprint();");
		Clients.evalJavaScript(jscript.toString());
	}
}
