package cn.welravia.raptornuke.plugin.common.zk.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Components;
import org.zkoss.zk.ui.Desktop;
import org.zkoss.zk.ui.Execution;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Page;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.WebApp;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.ForwardEvent;
import org.zkoss.zk.ui.sys.ComponentsCtrl;
import org.zkoss.zk.ui.sys.ExecutionCtrl;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.impl.api.InputElement;

/**
 * Zk中一些获取信息的常用方法的简单封装
 * 
 * 
 */
public class ZkUtil {

	/**
	 * Only static helpers; no instances are created.
	 */
	private ZkUtil() {
	}

	/**
	 * 取得目前execution，相当于Executions.getCurrent()
	 * 
	 * @return Execution
	 */
	public static final Execution getCurrentExecution() {
		// Executions.getCurrent() is null outside a ZK execution, such as on a plain worker
		// thread. Every helper here that chains off it then throws NullPointerException, so check
		// isOnUi() first when the caller may not be on a UI thread.
		return Executions.getCurrent();
	}

	/**
	 * 取得目前desktop，相当于
	 * Executions.getCurrent().getDesktop
	 * 
	 * @return Desktop
	 */
	public static final Desktop getCurrentDesktop() {
		return getCurrentExecution().getDesktop();
	}

	/**
	 * 取得目前所属的page。 相当于((ExecutionCtrl) Execution).getCurrentPage()
	 * 
	 * @return Page
	 */
	public static final Page getCurrentPage() {
		// The cast assumes the current execution implements ExecutionCtrl; the page returned is
		// the one being processed, which may differ from the desktop's first page.
		return ((ExecutionCtrl) getCurrentExecution()).getCurrentPage();
	}

	/**
	 * 取得传入的属性的pair值
	 * 
	 * @return Map
	 */
	public static final Map getExecutionArgs() {
		return getCurrentExecution().getArg();
	}

	/**
	 * 取得Execution中全部属性
	 * 
	 * @return Map
	 */
	public static final Map getExectionAttributes() {
		return getCurrentExecution().getAttributes();
	}

	/**
	 * 设定Execution属性
	 * 
	 * @param name
	 *            属性名称
	 * @param value
	 *            属性值
	 */
	public static final void setExecutionAttribute(String name, Object value) {
		getCurrentExecution().setAttribute(name, value);
	}

	/**
	 * 设定Execution属性
	 * 
	 * @param name
	 *            属性名称
	 * @param value
	 *            属性值
	 * @param recurse
	 *            是否控制到Desktop/Session/Application
	 */
	public static final void setExecutionAttribute(String name, Object value,
			boolean recurse) {
		getCurrentExecution().setAttribute(name, value, recurse);
	}

	/**
	 * 从Execution取得请求参数
	 * 
	 * @return Map
	 */
	public static final Map getExecutionParameterMap() {
		return getCurrentExecution().getParameterMap();
	}

	/**
	 * 使用参数名从Execution取得参数
	 * 
	 * @param name
	 *            参数名称
	 * @return String 参数值
	 */
	public static final String getExecutionParameter(String name) {
		return getCurrentExecution().getParameter(name);
	}

	/**
	 * 使用参数名从Execution取得所有参数值
	 * 
	 * @param name
	 *            参数名称
	 * @return String Array 参数值组
	 */
	public static final String[] getExecutionParameterValues(String name) {
		return getCurrentExecution().getParameterValues(name);

	}

	/**
	 * 从请求中取得指定的header
	 * 
	 * @param name
	 *            header名称
	 * @return 此header值
	 */
	public static final String getRequestHeader(String name) {
		return getCurrentExecution().getHeader(name);
	}

	/**
	 * 从请求中取得指定header的全部值
	 * 
	 * @param name
	 * @return header值的Iterator
	 */
	public static final Iterator getRequestHeaders(String name) {
		return getCurrentExecution().getHeaders(name);
	}

	/**
	 * 从请求中取得所有header名称
	 * 
	 * @return Iterator
	 */
	public static final Iterator getRequestHeaderNames() {
		return getCurrentExecution().getHeaderNames();
	}

	/**
	 * 添加成对header到响应中
	 * 
	 * @param name
	 *            header名称
	 * @param value
	 *            要设定的值
	 */
	public static final void addResponseHeader(String name, String value) {
		getCurrentExecution().addResponseHeader(name, value);
	}

	/**
	 * 添加成对header到响应中
	 * 
	 * @param name
	 *            header名称
	 * @param value
	 *            要设定的值
	 */
	public static final void addResponseHeader(String name, Date value) {
		getCurrentExecution().addResponseHeader(name, value);
	}

	/**
	 * 取得本地IP地址
	 * 
	 * @return IP地址字符串
	 */
	public static final String getLocalAddr() {
		return getCurrentExecution().getLocalAddr();
	}

	/**
	 * 取得服务器机器名
	 * 
	 * @return String 服务器机器名
	 */
	public static final String getLocalName() {
		return getCurrentExecution().getLocalName();
	}

	/**
	 * 取得收到连接请求的端口值
	 * 
	 * @return int 请求端口
	 */
	public static final int getLocalPort() {
		return getCurrentExecution().getLocalPort();
	}

	/**
	 * 取的发送请求的客户端的IP地址
	 * 
	 * @return String 可能为穿过代理商的地址
	 */
	public static final String getRemoteAddr() {
		return getCurrentExecution().getRemoteAddr();
	}

	/**
	 * 取的发送请求的客户端主机名
	 * 
	 * @return String 主机名
	 */
	public static final String getRemoteHost() {
		return getCurrentExecution().getRemoteHost();
	}

	/**
	 * 取得请求的Native物件
	 * 
	 * @return 根据使用的容器取得其所支持的制定的Http请求
	 */
	public static final Object getNativeRequest() {
		return getCurrentExecution().getNativeRequest();
	}

	/**
	 * 取得请求的Native物件
	 * 
	 * @return 根据使用的容器取得其所支持的制定的Http响应
	 */
	public static final Object getNativeResponse() {
		return getCurrentExecution().getNativeResponse();
	}

	/**
	 * 取得Desktop属性值
	 * 
	 * @param name
	 *            属性名称
	 * @return 属性值
	 */
	public static final Object getDesktopAttribute(String name) {
		return getCurrentDesktop().getAttribute(name);
	}

	/**
	 * 从Desktop中取得指定id的page
	 * 
	 * @param pageId
	 *            页面ID
	 * @return Page
	 */
	public static final Page getPage(String pageId) {
		return getCurrentDesktop().getPage(pageId);
	}

	/**
	 * 取得页面所在的WebApp
	 * 
	 * @return WebApp
	 */
	public static WebApp getWebApp() {
		return getCurrentDesktop().getWebApp();
	}

	/**
	 * 从Config（zk.xml）中取得属性值
	 * 
	 * @param key
	 *            属性Key
	 * @return key的值
	 */
	public static final Object getWebAppConfigurationAttribute(String key) {
		return ZkUtil.getWebApp().getConfiguration().getAttribute(key);
	}

	/**
	 * 从WebApp中取得属性
	 * 
	 * @param key
	 *            属性Key
	 * @return 属性值
	 */
	public static Object getWebAppAttr(String key) {
		return getWebApp().getAttribute(key);
	}

	/**
	 * 往WebApp设置属性
	 * 
	 * @param key
	 *            属性Key
	 * @param value
	 *            属性值
	 */
	public static void setWebAppAttr(String key, Object value) {
		getWebApp().setAttribute(key, value);
	}

	/**
	 * 将resource路径换算成本地文件路径，并返回URL.例如：
	 * 傳入路徑为"/"，將，傳回URL：file:/path1/path2/
	 * 
	 * @param path
	 *            路径（目录或文件）
	 * @return URL
	 */
	public static URL getWebAppResource(String path) {
		return getWebApp().getResource(path);
	}

	/**
	 * 将resource路径换算成本地文件路径，并返回InputStream.
	 * 
	 * @param path
	 *            路径（目录或文件）
	 * @return
	 */
	public static InputStream getWebAppResourceAsStream(String path) {
		return getWebApp().getResourceAsStream(path);
	}

	/**
	 * @see cn.welravia.raptornuke.plugin.common.zk.util.ZkUtil.getWebAppResource()
	 * @param path
	 * @return
	 */
	public static String getWebAppRealPath(String path) {
		return getWebApp().getRealPath(path);
	}

	/**
	 * 取得檔案的 mime type
	 * @param file
	 * @return
	 */
	public static String getWebAppMimeType(String file) {
		return getWebApp().getMimeType(file);
	}
	
	/**
	 * 设定page属性值
	 * 
	 * @param name
	 *            属性名称
	 * @param value
	 *            属性值
	 */
	public static final void setPageAttribute(String name, Object value) {
		getCurrentPage().setAttribute(name, value);
	}

	/**
	 * 设定page属性值
	 * 
	 * @param name
	 *            属性名称
	 * @param value
	 *            属性值
	 * @param recurse
	 *            是否控制到Desktop、Session、Application
	 */
	public static final void setPageAttribute(String name, Object value,
			boolean recurse) {
		getCurrentPage().setAttribute(name, value, recurse);

	}

	/**
	 * 取的目前page的request路径（zul的路径）
	 * 
	 * @return String page的路径
	 */
	public static final String getRequestPagePath() {
		return getCurrentPage().getRequestPath();
	}

	/**
	 * 取得目前session，相当於Sessions.getCurrent()
	 * 
	 * @return Session
	 */
	public static final Session getCurrentSession() {
		return Sessions.getCurrent();
	}

	/**
	 * Session中的native物件如果为http的话为WebSession实例否则请自行取得
	 * 
	 * @return Object
	 */
	public static final Object getNativeSession() {
		return getCurrentSession().getNativeSession();
	}

	/**
	 * 往Session设定属性（Attribute）
	 * 
	 * @param name
	 *            属性名称
	 * @param value
	 *            属性值
	 */
	public static final void setSessionAttribute(String name, Object value) {
		getCurrentSession().setAttribute(name, value);
	}

	/**
	 * 往Session设定属性（Attribute）
	 * 
	 * @param name
	 *            属性名称
	 * @param value
	 *            属性值
	 * @param recurse
	 *            是否控制到Desktop、Session、Application
	 */
	public static final void setSessionAttribute(String name, Object value,
			boolean recurse) {
		getCurrentSession().setAttribute(name, value, recurse);
	}

	/**
	 * 从Session取出指定的属性
	 * 
	 * @param name
	 *            属性名称
	 * @param recurse
	 *            是否控制到Desktop、Session、Application
	 */
	public static final Object getSessionAttribute(String name, boolean recurse) {
		return getCurrentSession().getAttribute(name, recurse);
	}

	/**
	 * 从Session取出指定的属性
	 * 
	 * @param name
	 *            属性名称
	 */
	public static final Object getSessionAttribute(String name) {
		return getCurrentSession().getAttribute(name);
	}

	/**
	 * 取得Session属性值
	 * 
	 * @return Map
	 */
	public static final Map getSessionAttributes() {
		return getCurrentSession().getAttributes();
	}

	/**
	 * 取得Session过期时间
	 * 
	 * @return int 秒数
	 */
	public static final int getSessionMaxInactiveInterval() {
		return getCurrentSession().getMaxInactiveInterval();
	}

	/**
	 * 设置session交互时间，单位为秒
	 * 
	 * @param interval
	 */
	public static final void setSessionMaxInactiveInterval(int interval) {
		getCurrentSession().setMaxInactiveInterval(interval);
	}

	/**
	 * 结束当前Session。
	 */
	public static final void invalidateSession() {
		getCurrentSession().invalidate();
	}

	/**
	 * ZK框架自身的应用中跳转
	 * 
	 * @param page
	 *            跳转到页面路径，可以为相对路径
	 * @throws IOException
	 */
	public static final void forward(String page) throws IOException {
		Executions.forward(page);
	}

	/**
	 * 重新向定向一个新的路径
	 * 
	 * @param page
	 *            跳转到页面路径
	 */
	public static final void sendRedirect(String page) {
		Executions.sendRedirect(page);
	}

	/**
	 * 用uri指定的zul文件建立component，args作为参数传入。 Use
	 * Execution.getArg() to get the Map object passed from the calling zul or
	 * zscript.
	 * 
	 * @param uri
	 *            zul文件路径
	 * @param parent
	 *            parent component
	 * @param args
	 *            保存属性值的Map
	 */
	public static final Component createComponents(String uri, Component parent,
			Map args) {
		// args is what the created zul sees through Execution.getArg().
		return Executions.createComponents(uri, parent, args);
	}

	/**
	 * 将zul代码作为字符串参数传入，并动态地转化成Component
	 * 
	 * @param content
	 *            zul代码
	 * @param parent
	 *            内容转换成component后需要放入的parent component，可以在转换单层
	 *            component时不指定parent component
	 * @param args
	 *            保存属性值的Map
	 * @return
	 */
	public static final Component createComponentsDirectly(String content,
			Component parent, Map args) {
		// The content is always parsed as zul markup.
		return Executions.createComponentsDirectly(content, "zul", parent, args);
	}

	/**
	 * 把事件加入队列中，稍后执行
	 * 
	 * @param event
	 *            事件
	 */
	public static final void postEvent(Event event) {
		Events.postEvent(event);
	}

	/**
	 * 把事件加入队列中，事件将依照优先级排列
	 * 
	 * @param priority
	 *            Event priority
	 * @param event
	 *            Event
	 */
	public static final void postEvent(int priority, Event event) {
		Events.postEvent(priority, event);
	}

	/**
	 * 把事件加入队列中，稍后执行。
	 * 
	 * @param name
	 *            名称no the event you desire
	 * @param target
	 *            target
	 * @param data
	 *            Event's data
	 */
	public static final void postEvent(String name, Component target,
			Object data) {
		Events.postEvent(name, target, data);
	}

	/**
	 * 立刻执行传入的事件,会跳过queue或其他buffer
	 * 
	 * @param event
	 *            事件
	 */
	public static final void sendEvent(Event event) {
		Events.sendEvent(event);
	}

	/**
	 * 立刻通知这个事件的component,跳过queue，直接交给component处理
	 * 
	 * @param comp
	 *            component
	 * @param event
	 *            事件
	 */
	public static final void sendEvent(Component comp, Event event) {
		Events.sendEvent(comp, event);
	}

	/**
	 * 立刻发送事件
	 * 
	 * @param name
	 *            事件名称
	 * @param target
	 *            要发送到的target的component
	 * @param data
	 *            事件的data
	 */
	public static final void sendEvent(String name, Component target,
			Object data) {
		Events.sendEvent(name, target, data);
	}

	/**
	 * 从forward event中取得最原始的event
	 * 
	 * @param event
	 *            ForwardEvent
	 * @return original Event
	 */
	public static final Event getRealOrigin(ForwardEvent event) {
		return Events.getRealOrigin(event);

	}

	/**
	 * 把事件加到Compoent上（zscript需要）
	 * 
	 * @param comp
	 * @param controller
	 */
	public static final void addEventListeners(Component comp, Object controller) {
		Events.addEventListeners(comp, controller);
	}

	/**
	 * 判断事件是否为合法事件名称
	 * 
	 * @param name
	 *            事件名称
	 * @return Boolean
	 */
	public static final boolean isValidEventName(String name) {
		return Events.isValid(name);
	}

	/**
	 * 看此名称的事件是否和有效侦听Component
	 * 
	 * @param comp
	 *            Component
	 * @param evtnm
	 *            事件名称
	 * @param asap
	 *            是否忽略setAsapRequired()方法的事件
	 * @return Boolean
	 */
	public static final boolean isListened(Component comp, String evtnm,
			boolean asap) {
		return Events.isListened(comp, evtnm, asap);
	}

	/**
	 * 显示信息窗口；
	 * 
	 * @param message
	 * @param title
	 */
	public static final void showInformation(String message, String title) {
		try {
			// An InterruptedException from the dialog is swallowed and the method returns
			// normally; the same holds for the other message box helpers.
			Messagebox.show(message, title, Messagebox.OK,
					Messagebox.INFORMATION);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * 显示警告窗口；
	 * 
	 * @param message
	 * @param title
	 */
	public static final void showExclamation(String message, String title) {
		try {
			Messagebox.show(message, title, Messagebox.OK,
					Messagebox.EXCLAMATION);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * 显示错误窗口；
	 * 
	 * @param message
	 * @param title
	 */
	public static final void showError(String message, String title) {
		try {
			Messagebox.show(message, title, Messagebox.OK, Messagebox.ERROR);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * 显示询问窗口；
	 * 
	 * @param message
	 *            内容
	 * @param title
	 *            标题
	 * @return 点击OK则返回true
	 */
	public static final boolean showQuestion(String message, String title) {
		try {
			// OK and CANCEL are bit flags combined with |. Only an OK result returns true; any
			// other result, or an interrupted wait, gives false.
			if (Messagebox.show(message, title, Messagebox.OK | Messagebox.CANCEL,
					Messagebox.QUESTION) == Messagebox.OK) {
				return true;
			}
		} catch (InterruptedException e) {
		}
		return false;
	}

	/**
	 * 显示询问窗口；
	 * 
	 * @param message
	 *            内容
	 * @param title
	 *            标题
	 * @param eventListener
	 *            事件处理器实例
	 */
	public static final void showQuestion(String message, String title,
			EventListener eventListener) {
		try {
			// The clicked button is reported only through eventListener; this overload returns
			// nothing about the answer.
			Messagebox.show(message, title, Messagebox.OK | Messagebox.CANCEL,
					Messagebox.QUESTION, eventListener);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * 替换component
	 * 
	 * @param oldc
	 *            要换掉的component
	 * @param newc
	 *            要设定上的component
	 */
	public static void replaceComponent(Component oldc, Component newc) {
		Components.replace(oldc, newc);
	}

	/**
	 * 取代所有的children
	 * 
	 * @param parent
	 *            欲替代children的parent
	 * @param newChildren
	 *            新的component
	 */
	public static void replaceChildren(Component parent, Collection newChildren) {
		Components.replaceChildren(parent, newChildren);

	}

	/**
	 * 取得此Component的顶层component
	 * 
	 * @param comp
	 *            component
	 * @return comp的根component
	 */
	public static Component getRoot(Component comp) {
		return Components.getRoot(comp);
	}

	/**
	 * 判断node1是否为node2的祖先
	 * 
	 * @param node1
	 * @param node2
	 * @return 是则传回true
	 */
	public static boolean isAncestor(Component node1, Component node2) {
		return Components.isAncestor(node1, node2);

	}

	/**
	 * 取得component的真实隐藏/显示状态
	 * 
	 * @param comp
	 *            component
	 * @return 此component是否显示
	 */
	public static boolean isRealVisible(Component comp) {
		return Components.isRealVisible(comp);
	}

	/**
	 * 输入组件所包裹的输入内容有误时提示
	 * 
	 * @param comp
	 * @param message
	 */
	public static final void wrongValue(Component comp, String message) {
		Clients.wrongValue(comp, message);
	}

	/**
	 * 清除输入组件包裹的输入内容有误提示
	 * 
	 * @param comp
	 */
	public static final void clearWrongValue(Component comp) {
		Clients.clearWrongValue(comp);
	}

	/**
	 * 清除输入组件包裹的输入内容有误提示
	 * 
	 * @param comps
	 */
	public static final void clearWrongValue(List comps) {
		Clients.clearWrongValue(comps);
	}

	/**
	 * 执行等待mask
	 */
	public static final void startProcessing() {
		// Shows the client busy mask through a script run in the browser; it stays until
		// endProcessing() runs, so pair the two calls, including on error paths.
		Clients.evalJavaScript("zk.startProcessing(1);");
	}

	/**
	 * 结束等待mask
	 */
	public static final void endProcessing() {
		Clients.evalJavaScript("zk.endProcessing();");
	}

	/**
	 * 重置某Component
	 * 
	 * @param comp
	 */
	public static final void redraw(Component comp) {
		comp.invalidate();
	}

	/**
	 * 重置某page
	 * 
	 * @param page
	 */
	public static final void redrawPage(Page page) {
		page.invalidate();
	}

	/**
	 * 设置Compoent上的客户端事件脚本
	 * 
	 * @param comp
	 * @param evtName
	 * @param script
	 */
	public static final void setWidgetEventListener(Component comp,
			String evtName, String script) {
		comp.setWidgetListener(evtName, script);
	}

	/**
	 * 添加事件监听
	 * 
	 * @param comp
	 * @param evtnm
	 * @param script
	 */
	public static final void addWidgetEventListener(Component comp,
			String evtnm, String script) {
		// A null, empty or whitespace-only script leaves any existing listener untouched.
		if (script == null || "".equals(script.trim())) {
			return;
		}
		// A missing listener comes back as null and is treated as empty, since plain concatenation
		// would otherwise put the text "null" in front of the script.
		String oldScript = comp.getWidgetListener(evtnm);
		if (oldScript == null) {
			oldScript = "";
		}
		// Scripts are joined with no separator: an existing "a();" plus "b();" becomes "a();b();",
		// so each script must end its own statement. Adding the same script twice makes it run
		// twice.
		comp.setWidgetListener(evtnm, oldScript + script);
	}

	/**
	 * 验证一个表单是否都合法
	 * 
	 * @param formContainer
	 *            form容器
	 * @return
	 */
	public static boolean validateForm(Component formContainer) {
		// Defaults showError to true.
		return ZkUtil.validateForm(formContainer, true);
	}

	/**
	 * 验证一个表单是否都合法
	 * 
	 * @param formContainer
	 *            form容器
	 * @param showError
	 *            是否显示错误界面
	 * @return
	 */
	public static boolean validateForm(Component formContainer, boolean showError) {
		try {
			// Any exception escaping the walk turns into false, not only the one thrown for an
			// invalid field, so a child whose isValid() itself throws also makes the form read as
			// invalid.
			validateForm0(formContainer, showError);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * 递归循环验证一个表单是否都合法
	 * 
	 * @param formContainer
	 *            form容器
	 * @param showError
	 *            是否显示错误界面
	 */
	private static void validateForm0(Component formContainer, boolean showError) {
		List<Component> cList = formContainer.getChildren();
		// A container with no children passes; otherwise each child is checked before its own
		// children, depth first.
		if (cList == null || cList.size() < 1) {
			return;
		}

		for (Component c : cList) {
			if (c instanceof InputElement) {// 是否输入组件
				if (!((InputElement) c).isValid()) {
					// With showError set, getText() is called on the invalid input before the
					// throw; whichever exception leaves this block first, validateForm reports
					// false.
					if (showError) {
						((InputElement) c).getText();
					}
					// Callers of validateForm never see this message, only the boolean, and the
					// first invalid input ends the whole walk.
					throw new RuntimeException("表单输入不正确！");
				}
			}
			// Input elements are descended into as well, so inputs nested inside other inputs are
			// also checked.
			ZkUtil.validateForm0(c, showError);
		}
	}

	public static void removeAllChildren(Component comp) {
		// A null or childless component is a no-op.
		if (comp == null || comp.getChildren().size() < 1) {
			return;
		}
		// getChildren() is the component's own child list, so clearing it detaches every child
		// from comp.
		comp.getChildren().clear();
	}

	/**
	 * 看指定的component id是否为自动产生的
	 * 
	 * @param id
	 * @return 自动产生的返回true
	 */
	public static final boolean isAutoUuid(String id) {
		return ComponentsCtrl.isAutoUuid(id);
	}

	/**
	 * 判断该组件是否已经在线（使用中）
	 * 
	 * @param comp
	 * @return
	 */
	public static final boolean isOnline(Component comp) {
		// A component counts as online only when it is attached to a page whose desktop and web
		// app are both set; a null component gives false rather than an exception.
		if (comp == null || comp.getPage() == null
				|| comp.getPage().getDesktop() == null
				|| comp.getPage().getDesktop().getWebApp() == null) {
			// 该组件没有从属於任何页面
			return false;
		}
		// The desktops are compared by reference, so a component on any desktop other than the
		// current execution's is rejected. Outside an execution this also gives false instead of
		// throwing.
		if (getCurrentExecution() == null || getCurrentExecution().getDesktop() == null
				|| getCurrentExecution().getDesktop() != comp.getPage().getDesktop()) {
			// 该页面不是从目前的用户端操作
			return false;
		}
		return true;
	}

	public static boolean isOnUi() {
		// True only while running inside a ZK execution, which is when the request, desktop and
		// page helpers in this class can be used.
		return getCurrentExecution() != null;
	}

	/**
	 * 取得使用者浏览器版本资讯.
	 * 
	 * @return
	 */
	public static final String getUserAgent() {
		// Like the other execution helpers, this throws when there is no current execution.
		return ZkUtil.getCurrentExecution().getUserAgent();
	}
}
