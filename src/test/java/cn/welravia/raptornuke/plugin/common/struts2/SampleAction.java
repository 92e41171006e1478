/*
 * A model-driven test action whose methods exercise the base action's request and session helpers,
 * the Struts token helper, and an exception thrown after the request parameters are bound to the
 * model.
 */
package cn.welravia.raptornuke.plugin.common.struts2;

import cn.welravia.raptornuke.plugin.common.Item;
import cn.welravia.raptornuke.plugin.common.struts2.action.BaseAction;

import com.opensymphony.xwork2.ModelDriven;

import org.apache.struts2.util.TokenHelper;

/** A model-driven action on BaseAction; struts.xml maps sample_{method}, form and invalid. */
public class SampleAction extends BaseAction implements ModelDriven<Item> {

	private final Item model = new Item();

	/**
	 * Holds what the last method called recorded, for the result page to show.
	 */
	private String seen;

	public Item getModel() {
		return model;
	}

	public String getSeen() {
		return seen;
	}

	@Override
	public String execute() {
		setRequestAttribute("r", "request");
		setSessionAttribute("s", "session");
		// The request attribute reads back as request and the session one as session, so seen
		// becomes request,session.
		seen = getRequestAttribute("r") + "," + getSessionAttribute("s");
		// Removing the session attribute again keeps it from carrying over to later requests.
		removeSessionAttribute("s");
		return SUCCESS;
	}

	public String token() {
		// Keeps the newly generated token in seen so the client can read it and post it back.
		seen = TokenHelper.setToken();
		return SUCCESS;
	}

	public String fail() {
		// The message includes the bound name, so parameters were applied to the model before this
		// method ran.
		throw new IllegalStateException("fails after binding " + model.getName());
	}
}
