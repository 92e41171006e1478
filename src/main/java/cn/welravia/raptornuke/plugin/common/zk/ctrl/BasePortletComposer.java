/*
 * Gives ZK composers the portlet context of the current request. After the component is composed,
 * doAfterCompose copies the portlet request, response and config, the layout, theme display,
 * portlet id and session locale into fields. The protected getters then return those copies. Until
 * doAfterCompose has run with a native servlet request, the getters return null, and getLocale
 * returns the default locale.
 */
package cn.welravia.raptornuke.plugin.common.zk.ctrl;

import cn.welravia.raptornuke.plugin.common.portlet.util.PortletUtil;
import cn.welravia.raptornuke.plugin.common.portlet.util.RaptornukeObjectFactory;
import cn.welravia.raptornuke.plugin.common.util.Validator;
import cn.welravia.raptornuke.plugin.common.zk.util.ZkUtil;
import cn.welravia.raptornuke.portal.model.Layout;
import cn.welravia.raptornuke.portal.theme.ThemeDisplay;

import java.util.Locale;

import javax.portlet.PortletConfig;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.servlet.http.HttpServletRequest;

import org.zkoss.zk.ui.Component;

public class BasePortletComposer extends BaseServletComposer {

	private PortletRequest _portletRequest_;
	private PortletResponse _portletResponse_;
	private PortletConfig _portletConfig_;
	private Layout _layout_;
	private ThemeDisplay _themeDisplay_;
	private String _portletId_;
	/**
	 * Kept when the session holds no locale under the key read in doAfterCompose.
	 */
	private Locale _locale_ = Locale.CHINA;

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);

		HttpServletRequest servletRequest = (HttpServletRequest) ZkUtil
				.getNativeRequest();

		// Without a native servlet request nothing is copied and every field keeps its earlier
		// value.
		if (servletRequest != null) {
			synchronized (servletRequest) {
				PortletRequest portletRequest = PortletUtil
						.getPortletRequest(servletRequest);
				// Each value replaces its field only when Validator.isNotNull accepts it, so a
				// missing attribute never clears a value already stored.
				if (Validator.isNotNull(portletRequest)) {
					_portletRequest_ = portletRequest;
				}

				PortletResponse portletResponse = PortletUtil
						.getPortletResponse(servletRequest);
				if (Validator.isNotNull(portletResponse)) {
					_portletResponse_ = portletResponse;
				}

				PortletConfig portletConfig = PortletUtil
						.getPortletConfig(servletRequest);
				if (Validator.isNotNull(portletConfig)) {
					_portletConfig_ = portletConfig;
				}

				Layout layout = (Layout) servletRequest.getAttribute("LAYOUT");
				if (Validator.isNotNull(layout)) {
					_layout_ = layout;
				}

				ThemeDisplay themeDisplay = (ThemeDisplay) servletRequest
						.getAttribute("THEME_DISPLAY");
				if (Validator.isNotNull(themeDisplay)) {
					_themeDisplay_ = themeDisplay;
				}

				String portletId = (String) servletRequest
						.getAttribute("PORTLET_ID");
				if (Validator.isNotNull(portletId)) {
					_portletId_ = portletId;
				}

				// Unlike the values above, the locale comes from the session, read through the
				// parent's getSessionAttribute helper.
				Locale locale = (Locale) this
						.getSessionAttribute("org.apache.struts.action.LOCALE");
				if (Validator.isNotNull(locale)) {
					_locale_ = locale;
				}
			}
		}
	}

	protected long getCompanyId() {
		long companyId = 0;
		// Any exception from the company lookup is swallowed, and the method then returns 0.
		try {
			companyId = RaptornukeObjectFactory
					.getCompanyInstance(
							(HttpServletRequest) ZkUtil.getNativeRequest())
					.getCompanyId();
		} catch (Exception e) {
		}
		return companyId;
	}

	protected PortletRequest getPortletRequest() {
		return _portletRequest_;
	}

	protected PortletResponse getPortletResponse() {
		return _portletResponse_;
	}

	protected PortletConfig getPortletConfig() {
		return _portletConfig_;
	}

	protected Layout getLayout() {
		return _layout_;
	}

	protected ThemeDisplay getThemeDisplay() {
		return _themeDisplay_;
	}

	protected String getPortletId() {
		return _portletId_;
	}

	protected Locale getLocale() {
		return _locale_;
	}
}
