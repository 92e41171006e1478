package cn.welravia.raptornuke.plugin.common.struts2;

import static javax.portlet.PortletSession.APPLICATION_SCOPE;

import cn.welravia.raptornuke.plugin.common.struts2.action.BasePortletAction;

/** The view action of struts-portlet.xml: records what the portlet dispatcher handed it. */
public class SamplePortletAction extends BasePortletAction {

	@Override
	public String viewIndex() throws Exception {
		setRequestAttribute("seen", getPortletConfig().getPortletName() + "," + (getResponse() != null) + ","
				+ (getPortletPreferences() != null));
		setSessionAttribute("a", 3, APPLICATION_SCOPE);
		return super.viewIndex();
	}
}
