/*
 * Walks and adjusts ZK component trees: setDisabled recurses from a root and switches the disabled
 * flag only on components whose exact class is a map key, getCompStr renders a tree as nested tags
 * carrying uuids, and getUrlParam parses one query value. For copy blocking, setCompDisableCopy
 * always applies the shared control keys from ZkConstants and then, by mold, adds either an empty
 * right-click listener or a shared popup menu; Listbox cells are turned into read-only textboxes.
 */
package cn.welravia.raptornuke.plugin.common.zk.util;

import cn.welravia.raptornuke.plugin.common.util.ClassUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.KeyEvent;
import org.zkoss.zk.ui.event.MouseEvent;
import org.zkoss.zul.Bandbox;
import org.zkoss.zul.Button;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.Div;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listcell;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Longbox;
import org.zkoss.zul.Menuitem;
import org.zkoss.zul.Menupopup;
import org.zkoss.zul.Radio;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Toolbarbutton;
import org.zkoss.zul.Window;

/**
 * 
 * ZK界面工具类
 * 
 */
public final class ZkUiUtil {

	private ZkUiUtil() {

	}

	/**
	 * 默认禁用的组件配置
	 */
	private static final Map<Object, Object> DEF_DISABLED_COMP_MAP = new HashMap<Object, Object>();

	/**
	 * Estimates a height at 17 per line, counting text.length()/len lines plus one: 45 characters
	 * at len 20 give 2+1=3 lines, so 51. An exact multiple also gets the extra line, and len 0
	 * throws ArithmeticException.
	 */
	public static int getTextHight(String text, int len) {
		int lines = text.length() / len + 1;
		int height = lines * 17;
		return height;

	}

	static {
		// Keys are exact Class objects and only their presence is checked; the "1" values are
		// never read in this class.
		DEF_DISABLED_COMP_MAP.put(Textbox.class, "1");
		DEF_DISABLED_COMP_MAP.put(Listbox.class, "1");
		DEF_DISABLED_COMP_MAP.put(Checkbox.class, "1");
		DEF_DISABLED_COMP_MAP.put(Button.class, "1");
		DEF_DISABLED_COMP_MAP.put(Toolbarbutton.class, "1");
		DEF_DISABLED_COMP_MAP.put(Longbox.class, "1");
		DEF_DISABLED_COMP_MAP.put(Datebox.class, "1");
		DEF_DISABLED_COMP_MAP.put(Intbox.class, "1");
		DEF_DISABLED_COMP_MAP.put(Bandbox.class, "1");
		DEF_DISABLED_COMP_MAP.put(Radio.class, "1");
	}

	// 在顶层控件下的所有组件禁用处理
	public static void setDisabled(Component comp, boolean tf) {
		setDisabled(comp, tf, DEF_DISABLED_COMP_MAP);
	}

	/**
	 * 在顶层控件下的所有组件禁用处理
	 * 
	 * @param comp
	 *            顶层控件
	 * @param tf
	 *            禁用标识
	 * @param compMap
	 *            禁用的组件配置
	 */
	public static void setDisabled(Component comp, boolean tf,
			Map<Object, Object> compMap) {
		if (comp != null) {
			// The lookup uses the exact runtime class, so a subclass of a listed type is not
			// matched and the walk goes into its children instead. A matched component is handled
			// here and its children are never visited.
			if (compMap.containsKey(comp.getClass())) {
				if (ClassUtil.isAssignableFrom(comp.getClass(), Textbox.class)) {
					((Textbox) comp).setDisabled(tf);
				} else if (ClassUtil.isAssignableFrom(comp.getClass(),
						Listbox.class)) {
					((Listbox) comp).setDisabled(tf);
				} else if (ClassUtil.isAssignableFrom(comp.getClass(),
						Checkbox.class)) {
					((Checkbox) comp).setDisabled(tf);
				} else if (ClassUtil.isAssignableFrom(comp.getClass(),
						Button.class)) {
					((Button) comp).setDisabled(tf);
				} else if (ClassUtil.isAssignableFrom(comp.getClass(),
						Toolbarbutton.class)) {
					((Toolbarbutton) comp).setDisabled(tf);
				} else if (ClassUtil.isAssignableFrom(comp.getClass(),
						Longbox.class)) {
					((Longbox) comp).setDisabled(tf);
				} else if (ClassUtil.isAssignableFrom(comp.getClass(),
						Datebox.class)) {
					((Datebox) comp).setDisabled(tf);
				} else if (ClassUtil.isAssignableFrom(comp.getClass(),
						Intbox.class)) {
					((Intbox) comp).setDisabled(tf);
				} else if (ClassUtil.isAssignableFrom(comp.getClass(),
						Bandbox.class)) {
					((Bandbox) comp).setDisabled(tf);
				} else if (ClassUtil.isAssignableFrom(comp.getClass(),
						Radio.class)) {
					((Radio) comp).setDisabled(tf);
				}
			} else {
				// A component whose class is not a key only passes the call on: every child is
				// visited recursively with the same flag and map.
				List<Component> childComp = comp.getChildren();
				if (childComp != null) {
					for (Component subComp : childComp) {
						// 递归下级组件
						setDisabled(subComp, tf, compMap);
					}

				}
			}
		}
	}

	/**
	 * Appends t= and the current time in milliseconds directly to preStr, so the caller supplies
	 * the ? or & separator, e.g. a.zul? becomes a.zul?t= followed by the time.
	 */
	public static String getTimeSpan(String preStr) {

		return preStr + "t=" + (new Date()).getTime();
	}

	public static String getCompStr(Component comp) {

		StringBuffer sbf = new StringBuffer();
		getCompStr(comp, sbf);
		return sbf.toString();
	}

	private static void getCompStr(Component comp, StringBuffer sbf) {

		if (comp != null) {
			// Writes an opening tag named by the widget class with a uuid attribute, then each
			// child the same way, then the closing tag: <W uuid="U"><C uuid="V"></C></W>; a null
			// comp adds nothing.
			sbf.append("<");
			sbf.append(comp.getWidgetClass());
			sbf.append(" uuid=\"" + comp.getUuid() + "\">");
			if (comp.getChildren() != null) {
				for (Object subcomp : comp.getChildren()) {
					getCompStr((Component) subcomp, sbf);
				}
			}
			sbf.append("</");
			sbf.append(comp.getWidgetClass());
			sbf.append(">");
		}
	}

	public static Object getUrlParam(String urlps, String key) {
		Map<String, Object> args = new HashMap<String, Object>();

		// A string without ? is treated as a bare query, so a=1&b becomes ?a=1&b.
		if (urlps != null && urlps.indexOf("?") < 0) {
			urlps = "?" + urlps;
		}

		// A null urlps becomes the text null here, which has no ?, so the method returns null.
		if ((urlps + "").indexOf("?") > -1) {
			// Only the text between the first and second ? is parsed; a.zul? splits into one piece
			// because trailing empty strings are dropped, leaving the map empty.
			String[] strs = (urlps + "").split("\\?");
			if (strs.length > 1) {
				String paramStr = strs[1];
				String[] paramStrs = paramStr.split("&");
				for (int j = 0, sum = paramStrs.length; j < sum; j++) {
					// Empty segments, such as those from &&, are skipped.
					if (!(("" + paramStrs[j]).equals(""))) {
						String[] oneStrs = (("" + paramStrs[j]).split("="));
						// A key without = maps to an empty string, a=x=y keeps only x, a repeated
						// key keeps its last value, and nothing is URL-decoded; key b in ?a=1&b
						// gives "", an absent key gives null.
						args.put(oneStrs[0], oneStrs.length > 1 ? oneStrs[1]
								: "");
					}
				}
			}
		} else {
			return null;
		}
		return args.get(key);
	}

	public static String DISPLAY_COPY_CONTEXT_MOLD_NONE_MENU = "noneMenu";
	public static String DISPLAY_COPY_CONTEXT_MOLD_MENU = "menu";

	public static void setCompDisableCopy(Component comp, String label,
			String mold) {

		// Control keys are set first; mold then picks the empty right-click listener, the shared
		// popup with label, or, for any other value including null, no context change.
		setDisableCtrlKeys(comp);
		if (DISPLAY_COPY_CONTEXT_MOLD_NONE_MENU.equals(mold))
			setDisableContext(comp);
		else if (DISPLAY_COPY_CONTEXT_MOLD_MENU.equals(mold))
			setDisableContext(comp, label);

	}

	public static void setDisableCtrlKeys(Component comp) {

		// Each supported type gets the shared control keys and then an onCtrlKey listener; a
		// Listbox is handled per cell instead.
		if (comp == null) {
			return;
		} else if (ClassUtil.isAssignableFrom(comp.getClass(), Textbox.class)) {
			((Textbox) comp).setCtrlKeys(ZkConstants.CTRLKEYS);
		} else if (ClassUtil.isAssignableFrom(comp.getClass(), Listbox.class)) {
			// 转换一下Listbox中的内容
			setDisableCtrlKeys4Listbox((Listbox) comp);
			// Returns before the listener step, because the listeners go on the created textboxes
			// rather than on the Listbox.
			return;
		} else if (ClassUtil.isAssignableFrom(comp.getClass(), Checkbox.class)) {
			((Checkbox) comp).setCtrlKeys(ZkConstants.CTRLKEYS);
		} else if (ClassUtil.isAssignableFrom(comp.getClass(), Button.class)) {
			((Button) comp).setCtrlKeys(ZkConstants.CTRLKEYS);
		} else if (ClassUtil.isAssignableFrom(comp.getClass(),
				Toolbarbutton.class)) {
			((Toolbarbutton) comp).setCtrlKeys(ZkConstants.CTRLKEYS);
		} else if (ClassUtil.isAssignableFrom(comp.getClass(), Longbox.class)) {
			((Longbox) comp).setCtrlKeys(ZkConstants.CTRLKEYS);
		} else if (ClassUtil.isAssignableFrom(comp.getClass(), Datebox.class)) {
			((Datebox) comp).setCtrlKeys(ZkConstants.CTRLKEYS);
		} else if (ClassUtil.isAssignableFrom(comp.getClass(), Intbox.class)) {
			((Intbox) comp).setCtrlKeys(ZkConstants.CTRLKEYS);
		} else if (ClassUtil.isAssignableFrom(comp.getClass(), Bandbox.class)) {
			((Bandbox) comp).setCtrlKeys(ZkConstants.CTRLKEYS);
		} else if (ClassUtil.isAssignableFrom(comp.getClass(), Radio.class)) {
			((Radio) comp).setCtrlKeys(ZkConstants.CTRLKEYS);
		} else if (ClassUtil.isAssignableFrom(comp.getClass(), Window.class)) {
			((Window) comp).setCtrlKeys(ZkConstants.CTRLKEYS);
		} else if (ClassUtil.isAssignableFrom(comp.getClass(), Div.class)) {
			((Div) comp).setCtrlKeys(ZkConstants.CTRLKEYS);
		} else {
			// Unlisted types get neither control keys nor a listener.
			return;
		}

		listeneronCtrlKey(comp);

	}

	public static void setDisableCtrlKeys4Listbox(Listbox listbox) {
		// A null or empty listbox is left as is; items are then walked by index from last to
		// first.
		if (listbox == null || listbox.getItemCount() <= 0)
			return;

		for (int i = listbox.getItemCount() - 1; i >= 0; i--) {
			Listitem item = listbox.getItemAtIndex(i);
			// 找出item中所有的Listcell，进行转换
			for (Iterator it = item.getChildren().iterator(); it.hasNext();) {

				// Each child of a Listitem is cast to Listcell, so any other child type throws
				// ClassCastException.
				Listcell cell = (Listcell) it.next();
				// 直接取出Listcell中的值
				String label = cell.getLabel();
				// 清空Cell中的内容
				cell.setLabel(null);

				// 创建一个Texbox，设值并禁止编辑
				Textbox textbox = createTextbox(label);
				// The cell's text now lives only in this read-only textbox child, which gets its
				// own onCtrlKey listener next.
				textbox.setParent(cell);

				// 处理Textbox的事件监听
				listeneronCtrlKey(textbox);
			}

		}
	}

	public static Textbox createTextbox(String label) {
		Textbox textbox = new Textbox();
		textbox.setValue(label);
		// Read-only, borderless and transparent, so the value shows like plain cell text yet still
		// carries the control keys; the listener is added separately by the Listbox conversion.
		textbox.setReadonly(true);
		// 去掉边框和背景，使其显示为普通文本
		textbox.setStyle("border:0;background:transparent;");
		textbox.setCtrlKeys(ZkConstants.CTRLKEYS);
		return textbox;
	}

	private static void listeneronCtrlKey(final Component comp) {
		comp.addEventListener("onCtrlKey", new EventListener() {
			public void onEvent(Event event) throws Exception {
				KeyEvent ke = (KeyEvent) event;
			}
		});
	}

	/** 为组件设置右键菜单 **/
	public static void setDisableContext(Component comp, String label) {

		if (comp == null) {
			return;
		} else {
			// All components under one root share a single popup with this fixed id.
			String popupId = "myPopUp";
			// The popup is built only when the root has no fellow with that id, so the label from
			// the first call stays and labels from later calls are ignored.
			if (comp.getRoot().getFellowIfAny(popupId) == null) {
				Menupopup pop = new Menupopup();
				pop.setId(popupId);
				Menuitem item = new Menuitem();
				item.setSrc("/public/images/pub_button/inProgress.png");
				item.setLabel(label);
				item.setParent(pop);
				pop.setParent(comp.getRoot());
			}
			// Unlike setDisableCtrlKeys, Div is not handled here; unlisted types return without a
			// context, although the popup may already have been created above.
			if (ClassUtil.isAssignableFrom(comp.getClass(), Textbox.class)) {
				((Textbox) comp).setContext(popupId);
			} else if (ClassUtil
					.isAssignableFrom(comp.getClass(), Listbox.class)) {
				((Listbox) comp).setContext(popupId);
			} else if (ClassUtil
					.isAssignableFrom(comp.getClass(), Checkbox.class)) {
				((Checkbox) comp).setContext(popupId);
			} else if (ClassUtil.isAssignableFrom(comp.getClass(), Button.class)) {
				((Button) comp).setContext(popupId);
			} else if (ClassUtil.isAssignableFrom(comp.getClass(),
					Toolbarbutton.class)) {
				((Toolbarbutton) comp).setContext(popupId);
			} else if (ClassUtil
					.isAssignableFrom(comp.getClass(), Longbox.class)) {
				((Longbox) comp).setContext(popupId);
			} else if (ClassUtil
					.isAssignableFrom(comp.getClass(), Datebox.class)) {
				((Datebox) comp).setContext(popupId);
			} else if (ClassUtil.isAssignableFrom(comp.getClass(), Intbox.class)) {
				((Intbox) comp).setContext(popupId);
			} else if (ClassUtil
					.isAssignableFrom(comp.getClass(), Bandbox.class)) {
				((Bandbox) comp).setContext(popupId);
			} else if (ClassUtil.isAssignableFrom(comp.getClass(), Radio.class)) {
				((Radio) comp).setContext(popupId);
			} else if (ClassUtil.isAssignableFrom(comp.getClass(), Window.class)) {
				((Window) comp).setContext(popupId);
			} else {
				return;
			}

		}
	}

	/** 注册空的右键点击事件监听 **/
	public static void setDisableContext(Component comp) {
		// comp must be non-null; unlike the other overload there is no null check before
		// addEventListener.
		comp.addEventListener("onRightClick", new EventListener() {
			public void onEvent(Event event) throws Exception {
			}
		});
	}

	/** 注册空的点击事件监听 **/
	@SuppressWarnings("unused")
	public static void setDisableSelect(Component comp) {
		comp.addEventListener("onClick", new EventListener() {
			public void onEvent(Event event) throws Exception {
				MouseEvent ke = (MouseEvent) event;
			}

		});
	}

}
