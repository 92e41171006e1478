/*
 * Chooses between the two namespace sources by whether a portlet config with a non-empty portlet
 * name is found on the request or page context. The body is buffered and read but takes no part in
 * the output.
 */
package cn.welravia.raptornuke.plugin.common.web.tags;

import cn.welravia.raptornuke.plugin.common.portlet.util.PortletUtil;
import cn.welravia.raptornuke.plugin.common.util.ParamUtil;
import cn.welravia.raptornuke.plugin.common.util.Validator;
import cn.welravia.raptornuke.plugin.common.web.util.JSPPortletUtil;

import java.io.IOException;

import javax.portlet.PortletConfig;
import javax.portlet.PortletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Prints the portlet namespace. Inside a portlet it comes from the PortletResponse of any phase;
 * otherwise it comes from the _pns_ request parameter that HeadTag appends to .jsp resource urls.
 */
public class PnTag extends BodyTagSupport {
	private static final long serialVersionUID = 1215045546651260982L;
	/**
	 * The query parameter name HeadTag adds to .jsp resource urls, so a stylesheet or script
	 * rendered as JSP can print the same namespace.
	 */
	public static final String PORTLET_NAMESPACE = "_pns_";

	public PnTag() {
		super();
	}

	public int doStartTag() {
		return EVAL_BODY_BUFFERED;
	}

	public int doAfterBody() {
		BodyContent bodyContent = getBodyContent();
		_bodyContentString = bodyContent.getString();

		return SKIP_BODY;
	}

	public int doEndTag() {

		HttpServletRequest request = (HttpServletRequest) pageContext
				.getRequest();

		PortletConfig portletConfig = JSPPortletUtil
				.getPortletConfig(request);

		if (portletConfig == null) {
			portletConfig = JSPPortletUtil
					.getPortletConfig(pageContext);
		}

		// Stays empty when the parameter is absent, so the tag then prints nothing.
		String portletNamespace = "";

		if ((portletConfig != null)
				&& Validator.isNotNull(portletConfig.getPortletName())) {
			// 取得PortletNamespace
			PortletResponse portletResponse = PortletUtil
					.getPortletResponse(request);

			// Falls back to the page context when the request holds no portlet response.
			if (portletResponse == null) {
				portletResponse = JSPPortletUtil
						.getPortletResponse(pageContext);
			}

			// Comes from the portlet container and is printed without escaping.
			portletNamespace = portletResponse.getNamespace();

			try {
				pageContext.getOut().print(portletNamespace);
			} catch (IOException ioe) {
			}
		} else {
			// 从请求参数中取得PortletNamespace
			String requestNamespace = ParamUtil.getString(request,
					PORTLET_NAMESPACE);

			if (Validator.isNotNull(requestNamespace)) {
				// 请求参数不可信，输出前进行HTML转义
				portletNamespace = escapeHtml(requestNamespace);
			}

			try {
				pageContext.getOut().print(portletNamespace);
			} catch (IOException ioe) {
			}
		}

		return EVAL_PAGE;
	}

	/**
	 * Replaces the five HTML-special characters and passes every other character through, so a"b
	 * becomes a&quot;b.
	 */
	private static String escapeHtml(String value) {
		// Sized to the input; the builder grows when entities make the output longer.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '&':
				sb.append("&amp;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private String _bodyContentString = "";

}
