/*
 * Writes a stylesheet link or a script element for the url attribute, chosen by a type of css or
 * js. Inside a portlet the markup is not printed. Instead it is appended to a StringBundler kept
 * as a render request attribute, so several tags on a page contribute to one shared block and
 * identical markup is added once. Outside a portlet it is printed in place. Relative urls get the
 * context path in front, and .jsp urls get the portlet namespace as a query parameter when one is
 * known.
 */
package cn.welravia.raptornuke.plugin.common.web.tags;

import cn.welravia.raptornuke.plugin.common.portlet.util.PortletUtil;
import cn.welravia.raptornuke.plugin.common.util.JavaConstants;
import cn.welravia.raptornuke.plugin.common.util.Validator;
import cn.welravia.raptornuke.plugin.common.web.util.JSPPortletUtil;
import cn.welravia.raptornuke.portal.kernel.util.StringBundler;

import java.io.IOException;

import javax.portlet.PortletConfig;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class HeadTag extends BodyTagSupport {

	private static final long serialVersionUID = -3089596715716939798L;

	public void setType(String type) {
		_type = type;
	}

	public void setUrl(String url) {
		_url = url;
	}

	public void setMedia(String media){
		 _media = media;
	}
	// 根据JSP页面的参数类型输出相应的JS或者CSS引用
	private String outHead(String url, String portletNamespace) {
		StringBuffer sb = new StringBuffer("");
		// An empty url, or any type other than css or js, yields an empty string.
		if (Validator.isNotNull(url)) {
			if ("css".equals(_type)) {
				if(Validator.isNotNull(_media)){
					sb.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"");
					// Example: url /app/a.jsp with namespace p_1 gives href /app/a.jsp?_pns_=p_1;
					// outside a portlet the namespace is empty, so nothing is appended.
					if (url.endsWith(".jsp")
							&& Validator.isNotNull(portletNamespace)) {
						sb.append(url);
						sb.append("?");
						sb.append(PnTag.PORTLET_NAMESPACE);
						sb.append("=");
						sb.append(portletNamespace);
					} else {
						sb.append(url);
					}
					sb.append("\" media=\"").append(_media).append("\"/>");
				}else{
					sb.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"");
					if (url.endsWith(".jsp")
							&& Validator.isNotNull(portletNamespace)) {
						sb.append(url);
						sb.append("?");
						sb.append(PnTag.PORTLET_NAMESPACE);
						sb.append("=");
						sb.append(portletNamespace);
					} else {
						sb.append(url);
					}
					sb.append("\"/>");
				}
			} else if ("js".equals(_type)) {
				sb.append("<script type=\"text/javascript\" src=\"");
				if (url.endsWith(".jsp")
						&& Validator.isNotNull(portletNamespace)) {
					sb.append(url);
					sb.append("?");
					sb.append(PnTag.PORTLET_NAMESPACE);
					sb.append("=");
					sb.append(portletNamespace);
				} else {
					sb.append(url);
				}
				sb.append("\"></script>");
			}
		}

		return sb.toString();
	}

	private boolean isSkip() {
		// Absolute http(s) urls and root-relative paths are used as given; both callers run only
		// after checking that _url is not null.
		return _url.startsWith("http://") || _url.startsWith("https://")
				|| _url.startsWith("/");
	}

	@Override
	public int doStartTag() {
		return EVAL_BODY_BUFFERED;
	}

	@Override
	public int doAfterBody() {
		BodyContent bodyContent = getBodyContent();

		_bodyContentString = bodyContent.getString();

		return SKIP_BODY;
	}

	@Override
	public int doEndTag() {

		HttpServletRequest request = (HttpServletRequest) pageContext
				.getRequest();

		PortletConfig portletConfig = JSPPortletUtil
				.getPortletConfig(request);

		// Falls back to looking the config up through the page context when the request holds
		// none.
		if (portletConfig == null) {
			portletConfig = JSPPortletUtil
					.getPortletConfig(pageContext);
		}

		String portletNamespace = "";

		if ((portletConfig != null)
				&& Validator.isNotNull(portletConfig.getPortletName())) {
			// 取得PortletNamespace
			if (Validator.isNotNull(_url)) {
				RenderRequest renderRequest = (RenderRequest) PortletUtil
						.getPortletRequest(request);
				if (renderRequest == null) {
					renderRequest = (RenderRequest) JSPPortletUtil
							.getPortletRequest(pageContext);
				}

				StringBundler stringBundler = (StringBundler) renderRequest
						.getAttribute(JavaConstants.RAPTORNUKE_SHARED_PAGE_TOP);

				if (stringBundler == null) {
					stringBundler = new StringBundler();
				}

				RenderResponse renderResponse = (RenderResponse) PortletUtil
						.getPortletResponse(request);
				if (renderResponse == null) {
					renderResponse = (RenderResponse) JSPPortletUtil
							.getPortletResponse(pageContext);
				}

				portletNamespace = renderResponse
						.getNamespace();
				String h = null;
				if (isSkip()) {
					h = outHead(_url, portletNamespace);
				} else {
					String ctx = renderRequest.getContextPath();
					// Example: context /app and url css/a.css give /app/css/a.css.
					h = outHead(ctx + "/" + _url, portletNamespace);
				}

				// An empty markup string is always contained, so an unknown type adds nothing; a
				// repeated tag for the same url adds nothing either.
				if (!stringBundler.toString().contains(h)) {
					stringBundler.append(h);
					// Set back on the request because a new StringBundler may have been created
					// above.
					renderRequest.setAttribute(
							JavaConstants.RAPTORNUKE_SHARED_PAGE_TOP, stringBundler);
				}
			}
		} else {
			if (Validator.isNotNull(_url)) {
				try {
					if (isSkip()) {
						pageContext.getOut().print(
								outHead(_url, portletNamespace));
					} else {
						String ctx = request.getContextPath();
						pageContext.getOut().print(
								outHead(ctx + "/" + _url, portletNamespace));
					}

				} catch (IOException e) {

				}
			}
		}
		return EVAL_PAGE;
	}

	private String _type;
	private String _url;
	private String _media;

	private String _bodyContentString = "";

}
