/*
 * Opens ZK windows in four display modes (modal, overlapped, popup and embedded), each at one of
 * three preset size tiers or at the window's own size. It also keeps temporary container windows
 * next to the component that triggered them, marking each container with the POP_CONTAINER
 * attribute. Each mode has three overloads that chain together: the plain one defaults to auto
 * size, the int one maps a tier code to pixel strings, and the string one validates, sizes and
 * shows the window. The create methods load a page, reuse or insert a sibling container through
 * getAutoWind and setAutoWind, and then display it, while doClose and doReomveClose close or hide
 * windows.
 */
package cn.welravia.raptornuke.plugin.common.zk.util;

import cn.welravia.raptornuke.plugin.common.exception.RtManagerException;

import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.SuspendNotAllowedException;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Window;

/**
 * zul的窗口统一管理
 * 
 */
public final class ZkWindUtil {

	/** 前一个窗口 **/
	public static final String POSITION_PREV = "prev";
	/** 后一个窗口 **/
	public static final String POSITION_NEXT = "next";
	/** 临时创建的窗口特征标志 **/
	public static final String POP_CONTAINER = "POP_CONTAINER";

	/** 窗口最大尺寸 可以根据具体情况进行放大 **/
	public static final int WIN_MAX_SIZE = 1;
	/** 窗口最大尺寸宽度 可以根据具体情况进行放大 **/
	public static final int WIN_MAX_WIDTH = 860;
	/** 窗口最大尺寸高度 可以根据具体情况进行放大 **/
	public static final int WIN_MAX_HEIGHT = 480;

	/**
	 * Pixel strings are built from the ints, so the max tier becomes "860px" by "480px"; changing
	 * a width or height int updates its string as well.
	 */
	public static final String WIN_MAX_WIDTH_STR = WIN_MAX_WIDTH + "px";
	public static final String WIN_MAX_HEIGHT_STR = WIN_MAX_HEIGHT + "px";

	/**
	 * Tier codes 1, 2 and 3 select the max, mid and min sizes in every int overload, and any other
	 * value falls through to auto size.
	 */
	public static final int WIN_MID_SIZE = 2;
	public static final int WIN_MID_WIDTH = 680;
	public static final int WIN_MID_HEIGHT = 400;
	public static final String WIN_MID_WIDTH_STR = WIN_MID_WIDTH + "px";
	public static final String WIN_MID_HEIGHT_STR = WIN_MID_HEIGHT + "px";

	public static final int WIN_MIN_SIZE = 3;
	public static final int WIN_MIN_WIDTH = 480;
	public static final int WIN_MIN_HEIGHT = 320;
	public static final String WIN_MIN_WIDTH_STR = WIN_MIN_WIDTH + "px";
	public static final String WIN_MIN_HEIGHT_STR = WIN_MIN_HEIGHT + "px";

	/**
	 * The sentinel -1 becomes the string "-1", which the string overloads compare against to skip
	 * setWidth or setHeight and keep whatever size the window already has.
	 */
	public static final int WIN_AUTO_SIZE = -1;
	public static final String WIN_AUTO_SIZE_STR = WIN_AUTO_SIZE + "";

	/** 单位正常高度 **/
	public static final int WIN_ONECELL_HEIGH = 50;

	/** 私有化 **/
	private ZkWindUtil() {

	}

	/** 获取单位高度个数计算的高度 **/
	public static int getCell(int num) {
		// The height is a multiple of 50 units, so getCell(3) returns 150, and zero or negative
		// counts give 0 or a negative value.
		return WIN_ONECELL_HEIGH * num;
	}

	/** 获取单位高度个数计算的高度(字符串) **/
	public static String getCellStr(int num) {
		// Appends the CSS unit to the computed height, so getCellStr(3) gives "150px".
		return getCell(num) + "px";
	}

	/**
	 * 弹出模态窗口
	 * 
	 * @param win
	 *            模态窗口对象
	 * */
	public static void doModal(Window win) {
		// Passes "-1" for both sides, so neither setWidth nor setHeight is called and the window
		// keeps its declared size.
		doModal(win, WIN_AUTO_SIZE_STR, WIN_AUTO_SIZE_STR);
	}

	/**
	 * 弹出模态窗口
	 * 
	 * @param size
	 *            窗口大小
	 * @param win
	 *            模态窗口对象
	 * */
	public static void doModal(Window win, int size) {
		// Maps the tier code to pixel strings, so size 2 opens the window at 680px by 400px, while
		// 0 or 5 land in the auto branch.
		if (size == WIN_MAX_SIZE) {
			doModal(win, WIN_MAX_WIDTH_STR, WIN_MAX_HEIGHT_STR);
		} else if (size == WIN_MIN_SIZE) {
			doModal(win, WIN_MIN_WIDTH_STR, WIN_MIN_HEIGHT_STR);
		} else if (size == WIN_MID_SIZE) {
			doModal(win, WIN_MID_WIDTH_STR, WIN_MID_HEIGHT_STR);
		} else {
			doModal(win, WIN_AUTO_SIZE_STR, WIN_AUTO_SIZE_STR);
		}
	}

	/**
	 * 弹出模态窗口
	 * 
	 * @param w
	 *            窗口宽度
	 * @param h
	 *            窗口高度
	 * @param win
	 *            模态窗口对象
	 * */
	public static void doModal(Window win, String w, String h) {
		// The null check runs before any setter, so a missing window is reported as a
		// RtManagerException tagged with the method name and "winNull" instead of a
		// NullPointerException.
		if (win == null) {
			throw new RtManagerException(
					"打开窗口异常，传入的窗口为空",
					ZkWindUtil.class, "doModal", "winNull");
		}
		// Every string overload makes the window closable and resizable whatever mode it is shown
		// in.
		win.setClosable(true);
		win.setSizable(true);
		// Only the exact text "-1" skips sizing; a null w is not equal to the constant, so
		// setWidth(null) is still called.
		if (!WIN_AUTO_SIZE_STR.equals(w)) {
			win.setWidth(w);
		}
		if (!WIN_AUTO_SIZE_STR.equals(h)) {
			win.setHeight(h);
		}
		// Window.doModal declares SuspendNotAllowedException and InterruptedException; both
		// checked exceptions are rethrown as the unchecked RtManagerException with the window
		// title passed as the @win value.
		try {
			win.doModal();
		} catch (SuspendNotAllowedException e) {
			throw new RtManagerException(
					"打开窗口异常，窗口@win",
					ZkWindUtil.class, "doModal", "SuspendNotAllowedException", "@win", win.getTitle());
		} catch (InterruptedException e) {
			throw new RtManagerException(
					"打开窗口异常，窗口@win",
					ZkWindUtil.class, "doModal", "SuspendNotAllowedException", "@win", win.getTitle());
		}
	}

	/**
	 * 弹出悬浮空间下层窗口
	 * 
	 * @param win
	 *            窗口对象
	 * */
	public static void doOverlapped(Window win) {
		doOverlapped(win, WIN_AUTO_SIZE_STR, WIN_AUTO_SIZE_STR);
	}

	/**
	 * 弹出悬浮空间下层窗口
	 * 
	 * @param size
	 *            窗口大小
	 * @param win
	 *            窗口对象
	 * */
	public static void doOverlapped(Window win, int size) {
		if (size == WIN_MAX_SIZE) {
			doOverlapped(win, WIN_MAX_WIDTH_STR, WIN_MAX_HEIGHT_STR);
		} else if (size == WIN_MIN_SIZE) {
			doOverlapped(win, WIN_MIN_WIDTH_STR, WIN_MIN_HEIGHT_STR);
		} else if (size == WIN_MID_SIZE) {
			doOverlapped(win, WIN_MID_WIDTH_STR, WIN_MID_HEIGHT_STR);
		} else {
			doOverlapped(win, WIN_AUTO_SIZE_STR, WIN_AUTO_SIZE_STR);
		}
	}

	/**
	 * 弹出悬浮空间下层窗口
	 * 
	 * @param w
	 *            窗口宽度
	 * @param h
	 *            窗口高度
	 * @param win
	 *            窗口对象
	 * */
	public static void doOverlapped(Window win, String w, String h) {
		if (win == null) {
			throw new RtManagerException(
					"打开窗口异常，传入的窗口为空",
					ZkWindUtil.class, "doOverlapped", "winNull");
		}
		win.setClosable(true);
		win.setSizable(true);
		if (!WIN_AUTO_SIZE_STR.equals(w)) {
			win.setWidth(w);
		}
		if (!WIN_AUTO_SIZE_STR.equals(h)) {
			win.setHeight(h);
		}
		// Unlike doModal, the overlapped mode declares no checked exceptions here, so no try block
		// is needed.
		win.doOverlapped();
	}

	/**
	 * 弹出悬浮空间上层窗口
	 * 
	 * @param win
	 *            窗口对象
	 * */
	public static void doPopup(Window win) {
		doPopup(win, WIN_AUTO_SIZE_STR, WIN_AUTO_SIZE_STR);
	}

	/**
	 * 弹出悬浮空间上层窗口
	 * 
	 * @param size
	 *            窗口大小
	 * @param win
	 *            窗口对象
	 * */
	public static void doPopup(Window win, int size) {
		if (size == WIN_MAX_SIZE) {
			doPopup(win, WIN_MAX_WIDTH_STR, WIN_MAX_HEIGHT_STR);
		} else if (size == WIN_MIN_SIZE) {
			doPopup(win, WIN_MIN_WIDTH_STR, WIN_MIN_HEIGHT_STR);
		} else if (size == WIN_MID_SIZE) {
			doPopup(win, WIN_MID_WIDTH_STR, WIN_MID_HEIGHT_STR);
		} else {
			doPopup(win, WIN_AUTO_SIZE_STR, WIN_AUTO_SIZE_STR);
		}
	}

	/**
	 * 弹出悬浮空间上层窗口
	 * 
	 * @param w
	 *            窗口宽度
	 * @param h
	 *            窗口高度
	 * @param win
	 *            窗口对象
	 * */
	public static void doPopup(Window win, String w, String h) {
		if (win == null) {
			throw new RtManagerException(
					"打开窗口异常，传入的窗口为空",
					ZkWindUtil.class, "doPopup", "winNull");
		}
		win.setClosable(true);
		win.setSizable(true);
		if (!WIN_AUTO_SIZE_STR.equals(w)) {
			win.setWidth(w);
		}
		if (!WIN_AUTO_SIZE_STR.equals(h)) {
			win.setHeight(h);
		}
		// The popup mode is applied to whatever window is passed; the create methods call this on
		// the first child of a container.
		win.doPopup();
	}

	/**
	 * 弹出嵌入式窗口
	 * 
	 * @param win
	 *            窗口对象
	 * */
	public static void doEmbedded(Window win) {
		doEmbedded(win, WIN_AUTO_SIZE_STR, WIN_AUTO_SIZE_STR);
	}

	/**
	 * 弹出嵌入式窗口
	 * 
	 * @param size
	 *            窗口大小
	 * @param win
	 *            窗口对象
	 * */
	public static void doEmbedded(Window win, int size) {
		if (size == WIN_MAX_SIZE) {
			doEmbedded(win, WIN_MAX_WIDTH_STR, WIN_MAX_HEIGHT_STR);
		} else if (size == WIN_MIN_SIZE) {
			doEmbedded(win, WIN_MIN_WIDTH_STR, WIN_MIN_HEIGHT_STR);
		} else if (size == WIN_MID_SIZE) {
			doEmbedded(win, WIN_MID_WIDTH_STR, WIN_MID_HEIGHT_STR);
		} else {
			doEmbedded(win, WIN_AUTO_SIZE_STR, WIN_AUTO_SIZE_STR);
		}
	}

	/**
	 * 弹出嵌入式窗口
	 * 
	 * @param w
	 *            窗口宽度
	 * @param h
	 *            窗口高度
	 * @param win
	 *            窗口对象
	 * */
	public static void doEmbedded(Window win, String w, String h) {
		if (win == null) {
			throw new RtManagerException(
					"打开窗口异常，传入的窗口为空",
					ZkWindUtil.class, "doEmbedded", "winNull");
		}
		win.setClosable(true);
		win.setSizable(true);
		if (!WIN_AUTO_SIZE_STR.equals(w)) {
			win.setWidth(w);
		}
		if (!WIN_AUTO_SIZE_STR.equals(h)) {
			win.setHeight(h);
		}
		// In the embedded mode the window sits in the page flow, and it still gets the closable
		// and sizable flags set above.
		win.doEmbedded();
	}

	/**
	 * 获取临时的窗口
	 * 
	 * @param selfComp
	 *            执行开窗的组件
	 * @param position
	 *            位置（前一个或后一个）
	 */
	public static Window getAutoWind(Component selfComp, String position) {
		// A sibling is returned only if it carries the POP_CONTAINER attribute and has at least
		// one child; an empty marked sibling counts as absent here, although setAutoWind will
		// reuse it.
		Component siblingComp = null;
		if (POSITION_PREV.equals(position)) {
			// 获取前一个节点
			siblingComp = selfComp.getPreviousSibling();
			// 前一个节点不为POP_CONTAINER时，该代表层不存在
			if (siblingComp != null
					&& (siblingComp.hasAttribute(POP_CONTAINER))
					&& (siblingComp.getChildren() != null && siblingComp.getChildren()
							.size() > 0)) {
				// The cast assumes any marked sibling is a Window; a non-Window component carrying
				// the attribute would cause a ClassCastException.
				return (Window) siblingComp;
			}
		} else if (POSITION_NEXT.equals(position)) {
			siblingComp = selfComp.getNextSibling();
			// 后一个节点不为POP_CONTAINER时，该代表层不存在
			if (siblingComp != null
					&& (siblingComp.hasAttribute(POP_CONTAINER))
					&& (siblingComp.getChildren() != null && siblingComp.getChildren()
							.size() > 0)) {
				return (Window) siblingComp;
			}
		} else {
			// Any position other than "prev" or "next", including null, is rejected before the
			// tree is read.
			throw new RtManagerException(
					"传入参数position：@position错误，请确认",
					ZkWindUtil.class, "getAutoWind", "positionValueError");
		}
		// Null means no sibling exists on that side, or the sibling is not a populated container,
		// so callers build new content.
		return null;
	}

	/**
	 * 获取或创建临时窗口，并放入组件
	 * 
	 * @param selfComp
	 *            执行开窗的组件
	 * @param position
	 *            位置（前一个还是后一个）
	 * @param popComp
	 *            拟放入的组件
	 */
	public static Window setAutoWind(Component selfComp, String position,
			Component popComp) {
		// Either reuses a marked sibling or creates a new container on the requested side, and
		// moves popComp inside it; selfComp must already have a parent when a container has to be
		// created.
		Component siblingComp = null;
		if (POSITION_PREV.equals(position)) {
			// 找到前一个节点
			siblingComp = selfComp.getPreviousSibling();
			if (siblingComp != null && (siblingComp.hasAttribute(POP_CONTAINER))) {
				// setParent moves popComp into the marked sibling even when it is empty, which is
				// the case getAutoWind skips, so the empty container is filled instead of a second
				// one being inserted.
				popComp.setParent(siblingComp);
				return (Window) siblingComp;
			}
			// 新建临时窗口，插入到执行开窗的组件之前
			Window popWin = new Window();
			// The attribute value is the tier code 1, but lookups use hasAttribute, so only the
			// presence of the key matters.
			popWin.setAttribute(POP_CONTAINER, WIN_MAX_SIZE);
			// The "parent" position places the container relative to its parent component instead
			// of the browser window.
			popWin.setPosition("parent");
			// Inserting before selfComp makes the container its previous sibling, which is exactly
			// where a later getAutoWind with "prev" looks.
			selfComp.getParent().insertBefore(popWin, selfComp);
			popComp.setParent(popWin);
			return popWin;
		} else if (POSITION_NEXT.equals(position)) {
			// 找到后一个节点
			siblingComp = selfComp.getNextSibling();
			if (siblingComp != null && (siblingComp.hasAttribute(POP_CONTAINER))) {
				popComp.setParent(siblingComp);
				return (Window) siblingComp;
			}
			// 新建临时窗口，插入到执行开窗的组件之后
			Window popWin = new Window();
			popWin.setAttribute(POP_CONTAINER, WIN_MAX_SIZE);
			popWin.setPosition("parent");
			// A new container is placed directly after selfComp (appended when selfComp is last),
			// so it becomes selfComp's next sibling: [a, self, b] becomes [a, self, container, b].
			selfComp.getParent().insertBefore(popWin, selfComp.getNextSibling());
			popComp.setParent(popWin);
			return popWin;
		} else {
			// Same rejection as in getAutoWind, so a bad position fails before any component is
			// created or moved.
			throw new RtManagerException(
					"传入参数position：@position错误，请确认",
					ZkWindUtil.class, "setAutoWind", "positionValueError");
		}
	}

	/**
	 * 创建模态窗口
	 * 
	 * @param autoCompUrl
	 *            拟开窗口的页面地址
	 * @param args
	 *            传入参数
	 */
	public static Window createModal(String autoCompUrl,
			Map<String, Object> args) {
		// Uses auto size, so the loaded page's own width and height attributes stay in effect.
		return createModal(autoCompUrl, args, WIN_AUTO_SIZE_STR,
				WIN_AUTO_SIZE_STR);
	}

	/**
	 * 创建模态窗口
	 * 
	 * @param autoCompUrl
	 *            拟开窗口的页面地址
	 * @param args
	 *            传入参数
	 * @param size
	 *            大小排名
	 */
	@SuppressWarnings("unchecked")
	public static Window createModal(String autoCompUrl,
			Map<String, Object> args, int size) {
		// Uses the same tier mapping as doModal, and any unknown code opens the modal at auto
		// size.
		Window autoWin = null;
		if (size == WIN_MAX_SIZE) {
			autoWin = createModal(autoCompUrl, args, WIN_MAX_WIDTH_STR,
					WIN_MAX_HEIGHT_STR);
		} else if (size == WIN_MIN_SIZE) {
			autoWin = createModal(autoCompUrl, args, WIN_MIN_WIDTH_STR,
					WIN_MIN_HEIGHT_STR);
		} else if (size == WIN_MID_SIZE) {
			autoWin = createModal(autoCompUrl, args, WIN_MID_WIDTH_STR,
					WIN_MID_HEIGHT_STR);
		} else {
			autoWin = createModal(autoCompUrl, args, WIN_AUTO_SIZE_STR,
					WIN_AUTO_SIZE_STR);
		}
		return autoWin;
	}

	/**
	 * 创建模态窗口
	 * 
	 * @param autoCompUrl
	 *            拟开窗口的页面地址
	 * @param args
	 *            传入参数
	 * @param w
	 *            框宽度字符串(带px或不带)
	 * @param h
	 *            框高度字符串（同上）
	 */
	@SuppressWarnings("unchecked")
	public static Window createModal(String autoCompUrl,
			Map<String, Object> args, String w, String h) {
		// The page is created with a null parent, so it is not attached under any component, and
		// its root is assumed to be a Window; if creation yields null, doModal's null check
		// throws.
		Window autoWin = (Window) ZkUtil.createComponents(autoCompUrl, null, args);
		doModal(autoWin, w, h);
		return autoWin;
	}

	/**
	 * 创建悬浮窗口（同层）
	 * 
	 * @param autoCompUrl
	 *            拟开窗口的页面地址
	 * @param args
	 *            传入参数
	 * @param selfComp
	 *            执行开窗的组件
	 * @param position
	 *            位置（前一个或后一个）
	 */
	public static Window createOverlapped(String autoCompUrl,
			Map<String, Object> args, Component selfComp, String position) {
		return createOverlapped(autoCompUrl, args, WIN_AUTO_SIZE_STR,
				WIN_AUTO_SIZE_STR, selfComp, position);
	}

	/**
	 * 创建悬浮窗口（同层）
	 * 
	 * @param autoCompUrl
	 *            拟开窗口的页面地址
	 * @param args
	 *            传入参数
	 * @param size
	 *            窗口大小
	 * @param selfComp
	 *            执行开窗的组件
	 * @param position
	 *            位置（前一个或后一个）
	 */
	@SuppressWarnings("unchecked")
	public static Window createOverlapped(String autoCompUrl,
			Map<String, Object> args, int size, Component selfComp,
			String position) {
		Window autoWin = null;
		if (size == WIN_MAX_SIZE) {
			autoWin = createOverlapped(autoCompUrl, args, WIN_MAX_WIDTH_STR,
					WIN_MAX_HEIGHT_STR, selfComp, position);
		} else if (size == WIN_MIN_SIZE) {
			autoWin = createOverlapped(autoCompUrl, args, WIN_MIN_WIDTH_STR,
					WIN_MIN_HEIGHT_STR, selfComp, position);
		} else if (size == WIN_MID_SIZE) {
			autoWin = createOverlapped(autoCompUrl, args, WIN_MID_WIDTH_STR,
					WIN_MID_HEIGHT_STR, selfComp, position);
		} else {
			autoWin = createOverlapped(autoCompUrl, args, WIN_AUTO_SIZE_STR,
					WIN_AUTO_SIZE_STR, selfComp, position);
		}
		return autoWin;
	}

	/**
	 * 创建悬浮窗口（同层）
	 * 
	 * @param autoCompUrl
	 *            拟开窗口的页面地址
	 * @param args
	 *            传入参数
	 * @param w
	 *            框宽度字符串(带px或不带)
	 * @param h
	 *            框高度字符串（同上）
	 * @param selfComp
	 *            执行开窗的组件
	 * @param position
	 *            位置（前一个或后一个）
	 */
	@SuppressWarnings("unchecked")
	public static Window createOverlapped(String autoCompUrl,
			Map<String, Object> args, String w, String h, Component selfComp,
			String position) {
		// subWin is the loaded content window, while autoWin is the sibling container that holds
		// it and is returned.
		Window subWin = null;
		// A populated container on the requested side is reused, so repeated clicks do not stack
		// new containers.
		Window autoWin = getAutoWind(selfComp, position);
		if (autoWin == null) {
			// Only when no populated container exists are the page and args loaded.
			subWin = (Window) ZkUtil.createComponents(autoCompUrl, null, args);
			autoWin = setAutoWind(selfComp, position, subWin);
		} else {
			// The existing content is reused as it is: autoCompUrl and args are ignored and the
			// page is not reloaded.
			subWin = (Window) autoWin.getFirstChild();
		}
		// The content window is positioned relative to its container parent before it is shown.
		subWin.setPosition("parent");
		// The overlapped mode and the size go on the inner window, not on the container.
		doOverlapped(subWin, w, h);
		// Callers get the container, so they reach the content through getFirstChild.
		return autoWin;
	}

	/**
	 * 创建悬浮窗口（父级）
	 * 
	 * @param autoCompUrl
	 *            拟开窗口的页面地址
	 * @param args
	 *            传入参数
	 * @param selfComp
	 *            执行开窗的组件
	 * @param position
	 *            位置（前一个或后一个）
	 */
	public static Window createPopup(String autoCompUrl,
			Map<String, Object> args, Component selfComp, String position) {
		return createPopup(autoCompUrl, args, WIN_AUTO_SIZE_STR,
				WIN_AUTO_SIZE_STR, selfComp, position);
	}

	/**
	 * 创建悬浮窗口（父级）
	 * 
	 * @param autoCompUrl
	 *            拟开窗口的页面地址
	 * @param args
	 *            传入参数
	 * @param size
	 *            窗口大小
	 * @param selfComp
	 *            执行开窗的组件
	 * @param position
	 *            位置（前一个或后一个）
	 */
	public static Window createPopup(String autoCompUrl,
			Map<String, Object> args, int size, Component selfComp,
			String position) {
		Window autoWin = null;
		if (size == WIN_MAX_SIZE) {
			autoWin = createPopup(autoCompUrl, args, WIN_MAX_WIDTH_STR,
					WIN_MAX_HEIGHT_STR, selfComp, position);
		} else if (size == WIN_MIN_SIZE) {
			autoWin = createPopup(autoCompUrl, args, WIN_MIN_WIDTH_STR,
					WIN_MIN_HEIGHT_STR, selfComp, position);
		} else if (size == WIN_MID_SIZE) {
			autoWin = createPopup(autoCompUrl, args, WIN_MID_WIDTH_STR,
					WIN_MID_HEIGHT_STR, selfComp, position);
		} else {
			autoWin = createPopup(autoCompUrl, args, WIN_AUTO_SIZE_STR,
					WIN_AUTO_SIZE_STR, selfComp, position);
		}
		return autoWin;
	}

	/**
	 * 创建悬浮窗口（父级）
	 * 
	 * @param autoCompUrl
	 *            拟开窗口的页面地址
	 * @param args
	 *            传入参数
	 * @param w
	 *            框宽度字符串(带px或不带)
	 * @param h
	 *            框高度字符串（同上）
	 * @param selfComp
	 *            执行开窗的组件
	 * @param position
	 *            位置（前一个或后一个）
	 */
	@SuppressWarnings("unchecked")
	public static Window createPopup(String autoCompUrl,
			Map<String, Object> args, String w, String h, Component selfComp,
			String position) {
		// Same reuse rule as createOverlapped, but the inner window's position is left as it is
		// and only doPopup is applied.
		Window autoWin = getAutoWind(selfComp, position);
		if (autoWin == null) {
			Window subWin = (Window) ZkUtil.createComponents(autoCompUrl, null, args);
			autoWin = setAutoWind(selfComp, position, subWin);
		}
		// The first child is assumed to be a Window, and this holds for new containers; a reused
		// empty marked container would have popComp appended after any earlier child.
		doPopup((Window) autoWin.getFirstChild(), w, h);
		return autoWin;
	}

	/**
	 * 创建嵌入窗口（父级）
	 * 
	 * @param autoCompUrl
	 *            拟开窗口的页面地址
	 * @param args
	 *            传入参数
	 * @param selfComp
	 *            执行开窗的组件
	 * @param position
	 *            位置（前一个或后一个）
	 */
	public static Window createEmbedded(String autoCompUrl,
			Map<String, Object> args, Component selfComp, String position) {
		return createEmbedded(autoCompUrl, args, WIN_AUTO_SIZE_STR,
				WIN_AUTO_SIZE_STR, selfComp, position);
	}

	/**
	 * 创建嵌入窗口（父级）
	 * 
	 * @param autoCompUrl
	 *            拟开窗口的页面地址
	 * @param args
	 *            传入参数
	 * @param size
	 *            窗口大小
	 * @param selfComp
	 *            执行开窗的组件
	 * @param position
	 *            位置（前一个或后一个）
	 */
	public static Window createEmbedded(String autoCompUrl,
			Map<String, Object> args, int size, Component selfComp,
			String position) {
		Window autoWin = null;
		if (size == WIN_MAX_SIZE) {
			autoWin = createEmbedded(autoCompUrl, args, WIN_MAX_WIDTH_STR,
					WIN_MAX_HEIGHT_STR, selfComp, position);
		} else if (size == WIN_MIN_SIZE) {
			autoWin = createEmbedded(autoCompUrl, args, WIN_MIN_WIDTH_STR,
					WIN_MIN_HEIGHT_STR, selfComp, position);
		} else if (size == WIN_MID_SIZE) {
			autoWin = createEmbedded(autoCompUrl, args, WIN_MID_WIDTH_STR,
					WIN_MID_HEIGHT_STR, selfComp, position);
		} else {
			autoWin = createEmbedded(autoCompUrl, args, WIN_AUTO_SIZE_STR,
					WIN_AUTO_SIZE_STR, selfComp, position);
		}
		return autoWin;
	}

	/**
	 * 创建嵌入窗口（父级）
	 * 
	 * @param autoCompUrl
	 *            拟开窗口的页面地址
	 * @param args
	 *            传入参数
	 * @param w
	 *            框宽度字符串(带px或不带)
	 * @param h
	 *            框高度字符串（同上）
	 * @param selfComp
	 *            执行开窗的组件
	 * @param position
	 *            位置（前一个或后一个）
	 */
	@SuppressWarnings("unchecked")
	public static Window createEmbedded(String autoCompUrl,
			Map<String, Object> args, String w, String h, Component selfComp,
			String position) {
		// Unlike overlapped and popup, the embedded mode and the size are applied to the container
		// itself, and its content comes from Executions.createComponents directly.
		Window autoWin = getAutoWind(selfComp, position);
		// 拿不到autoWin，则创建之后进行插入处理
		if (autoWin == null) {
			// The page is created with a null parent and then moved under the container by
			// setAutoWind.
			Window subWin = (Window) Executions.createComponents(autoCompUrl, null,
					args);
			autoWin = setAutoWind(selfComp, position, subWin);
		}
		// 弹出
		doEmbedded(autoWin, w, h);
		return autoWin;
	}

	/**
	 * 删除临时窗口
	 * 
	 * @param comp
	 *            拟删除的组件
	 */
	public static void doClose(Component comp) {
		// 如果是模态窗口，发送关闭事件；否则隐藏
		if (comp instanceof Window) {
			// A component that is not a Window is simply hidden by the else branch below.
			Window win = (Window) comp;
			// Concatenating with "" turns a null mode into the text "null", so the comparison that
			// follows cannot throw.
			String mode = win.getMode() + "";
			if ("modal".equals(mode)) {
				// Only a window in modal mode gets an onClose event, posted through ZkUtil.
				ZkUtil.postEvent(new Event(Events.ON_CLOSE, comp));
			} else {
				// A non-modal window stays attached and is only hidden, so its container can still
				// be found and reused by getAutoWind.
				comp.setVisible(false);
			}
		} else {
			comp.setVisible(false);
		}
	}

	/**
	 * 删除临时窗口
	 * 
	 * @param comp
	 *            拟删除的组件
	 */
	public static void doReomveClose(Component comp) {
		// Posts onClose whatever the component's type or mode, unlike doClose, which only hides
		// non-modal components.
		ZkUtil.postEvent(new Event(Events.ON_CLOSE, comp));
	}

}
