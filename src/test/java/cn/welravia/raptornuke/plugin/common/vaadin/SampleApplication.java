package cn.welravia.raptornuke.plugin.common.vaadin;

import com.vaadin.terminal.gwt.server.PortletApplicationContext.PortletListener;
import com.vaadin.ui.Window;

/** Records what the base application hands it during initialization. */
public class SampleApplication extends Application {

	static volatile String seen;

	PortletListener listener;

	String height;

	@Override
	public void initialization() {
		setMainWindow(new Window("sample"));
		seen = (getHttpServletRequest() == null ? null : getHttpServletRequest().getRequestURI()) + ","
				+ (getHttpServletResponse() != null) + "," + getPortletRequest() + "," + getPortletResponse();
	}

	@Override
	public PortletListener getPortletListener() {
		return listener;
	}

	@Override
	public String getForcePortletHeight() {
		return height;
	}
}
