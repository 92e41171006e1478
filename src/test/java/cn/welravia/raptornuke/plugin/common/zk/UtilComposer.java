/*
 * `GenericForwardComposer` wires the fields by component id. `doAfterCompose` then calls the
 * `ZkUtil`, `ZkUiUtil` and `ZkWindUtil` helpers one after another and appends a "name=value;"
 * entry per check to `report`. The whole report is written into `out`, and a confirm is sent to
 * the client last. The order matters: "order" is recorded after the windows exist and before any
 * is closed, and "closed" after the closes.
 */
package cn.welravia.raptornuke.plugin.common.zk;

import static cn.welravia.raptornuke.plugin.common.zk.util.ZkWindUtil.*;

import cn.welravia.raptornuke.plugin.common.zk.util.ZkClientUtil;
import cn.welravia.raptornuke.plugin.common.zk.util.ZkUiUtil;
import cn.welravia.raptornuke.plugin.common.zk.util.ZkUtil;

import java.util.Arrays;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.util.GenericForwardComposer;
import org.zkoss.zul.*;

/** Runs the ZK utilities on util.zul and reports what they did in the label "out". */
public class UtilComposer extends GenericForwardComposer {

	protected Window win;
	protected Div form, tree, row;
	protected Textbox t, good;
	protected Button b, opener;
	protected Combobox cb;
	protected Label out;

	/**
	 * Holds one entry per `report` call; `report("page", "/zk/util.zul,true")` appends
	 * "page=/zk/util.zul,true;".
	 */
	private final StringBuilder report = new StringBuilder();

	private void report(String name, Object value) {
		report.append(name).append('=').append(value).append(';');
	}

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		// For the query p=1&x=a&x=b this gives "1[a, b]", using the `Arrays.toString` format.
		report("param", ZkUtil.getExecutionParameter("p") + Arrays.toString(ZkUtil.getExecutionParameterValues("x")));
		ZkUtil.setExecutionAttribute("e", 1);
		ZkUtil.setSessionAttribute("s", 2);
		ZkUtil.setWebAppAttr("w", 3);
		// The leading empty string turns the `+` chain into string concatenation of the three
		// `Object` values, giving "123" when each reads back its number.
		report("attrs", "" + ZkUtil.getExectionAttributes().get("e") + ZkUtil.getSessionAttribute("s") + ZkUtil.getWebAppAttr("w"));
		report("page", ZkUtil.getRequestPagePath() + "," + (ZkUtil.getWebAppResource("/zk/sub.zul") != null));
		Div direct = new Div();
		// The label is built under `direct`, a `Div` that never joins a page; `isOnline(direct)`
		// below tests exactly that.
		ZkUtil.createComponentsDirectly("<label value='direct'/>", direct, null);
		report("direct", ((Label) direct.getFirstChild()).getValue());
		// After replacement `direct` has the single textbox, so the entry reads "new1".
		ZkUtil.replaceChildren(direct, Arrays.asList(new Textbox("new")));
		report("replaced", ((Textbox) direct.getFirstChild()).getValue() + direct.getChildren().size());
		report("ancestor", ZkUtil.isAncestor(win, b) + "," + ZkUtil.isAncestor(b, win));
		report("online", ZkUtil.isOnUi() + "," + ZkUtil.isOnline(t) + "," + ZkUtil.isOnline(direct));
		report("valid", ZkUtil.validateForm(form) + "," + ZkUtil.validateForm(tree));

		ZkUiUtil.setDisabled(tree, true);
		report("disabled", t.isDisabled() + "," + b.isDisabled() + "," + cb.isDisabled());
		ZkUiUtil.setCompDisableCopy(t, "copy", ZkUiUtil.DISPLAY_COPY_CONTEXT_MOLD_MENU);
		ZkUiUtil.setCompDisableCopy(b, null, ZkUiUtil.DISPLAY_COPY_CONTEXT_MOLD_NONE_MENU);
		report("copy", t.getCtrlKeys() + t.getContext() + "," + b.getCtrlKeys() + b.getContext());
		// The query holds a repeated key, a key with no value and a value containing '='. The
		// second call passes text with no '?' at all.
		report("url", ZkUiUtil.getUrlParam("a.zul?a=1&b&a=c=d", "a") + "," + ZkUiUtil.getUrlParam("b", "b"));
		// Uuids are generated per rendering, so they are stripped to keep the markup comparable
		// between runs.
		report("comp", ZkUiUtil.getCompStr(row).replaceAll(" uuid=\"[^\"]*\"", ""));

		Window modal = new Window();
		// The new window is put on `win`'s page before `doModal` is applied to it.
		modal.setPage(win.getPage());
		doModal(modal, WIN_MAX_SIZE);
		Window overlapped = createOverlapped("/zk/sub.zul", null, WIN_MIN_SIZE, opener, POSITION_NEXT);
		Window popup = createPopup("/zk/sub.zul", null, opener, POSITION_PREV);
		report("windows", modal.getMode() + modal.getWidth() + modal.getHeight() + ","
				+ ((Window) overlapped.getFirstChild()).getMode() + ((Window) overlapped.getFirstChild()).getWidth()
				+ "," + ((Window) popup.getFirstChild()).getMode());
		// Compares by identity: a second create with the same page and opener is expected to
		// return the existing window.
		report("reused", createEmbedded("/zk/sub.zul", null, opener, POSITION_NEXT) == overlapped);
		// Taken after the three windows were made, so it shows where each was inserted among
		// `row`'s children.
		report("order", ZkUiUtil.getCompStr(row).replaceAll(" uuid=\"[^\"]*\"", ""));
		doClose(modal);
		doClose(popup);
		// Reports the popup's visibility and the mode that the overlapped window has after the
		// other two were closed.
		report("closed", popup.isVisible() + "," + overlapped.getMode());
		out.setValue(report.toString());

		// The message holds an apostrophe and angle brackets; the page test checks how they reach
		// the client script.
		ZkClientUtil.confirm("it's <ok>", "Yes", "No");
	}
}
