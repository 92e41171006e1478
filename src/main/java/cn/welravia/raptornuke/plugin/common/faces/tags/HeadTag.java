/*
 * Renders a stylesheet link or script tag for a URL, either into a request attribute that collects
 * head markup across portlets or straight to the response. encodeBegin copies the type, url and
 * media attributes into fields. encodeEnd then reads those fields and resolves the URL against the
 * context path unless isSkip accepts it as is. It has outHead build the markup, and in a portlet
 * it appends that markup to the StringBundler stored under RAPTORNUKE_SHARED_PAGE_TOP only when
 * identical markup is not already there.
 */
package cn.welravia.raptornuke.plugin.common.faces.tags;

import cn.welravia.raptornuke.plugin.common.faces.tags.impl.AbstractComponent;
import cn.welravia.raptornuke.plugin.common.util.JavaConstants;
import cn.welravia.raptornuke.portal.kernel.util.StringBundler;
import cn.welravia.raptornuke.portal.kernel.util.Validator;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.portlet.PortletContext;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.http.HttpServletRequest;

public class HeadTag extends AbstractComponent {

	/**
	 * Chooses the markup: "css" gives a link tag, "js" a script tag, and any other value makes
	 * outHead return an empty string.
	 */
	private String _type;

	private String _url;

	private String _media;

	/**
	 * Builds the tag for an already resolved URL, returning an empty string for a null or empty
	 * URL. A .jsp URL with a namespace gets it as a _pns_ query parameter: type css, media
	 * "print", url "/app/skin.jsp" and namespace "_p1_" give a link with href
	 * "/app/skin.jsp?_pns_=_p1_" and media "print".
	 */
	private String outHead(String url, String portletNamespace) {
		StringBuffer sb = new StringBuffer("");
		if (Validator.isNotNull(url)) {
			if ("css".equals(_type)) {
				if (Validator.isNotNull(_media)) {
					sb.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"");
					if (url.endsWith(".jsp")
							&& Validator.isNotNull(portletNamespace)) {
						sb.append(url);
						sb.append("?");
						sb.append("_pns_");
						sb.append("=");
						sb.append(portletNamespace);
					} else {
						sb.append(url);
					}
					sb.append("\" media=\"");
					sb.append(_media);
					sb.append("\"/>");
				} else {
					sb.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"");
					if (url.endsWith(".jsp")
							&& Validator.isNotNull(portletNamespace)) {
						sb.append(url);
						sb.append("?");
						sb.append("_pns_");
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
					sb.append("_pns_");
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

	/**
	 * Requires a non-null _url, which both callers check first. Absolute http or https URLs and
	 * root-relative URLs are used unchanged; any other URL gets the context path prepended.
	 */
	private boolean isSkip() {
		return _url.startsWith("http://") || _url.startsWith("https://")
				|| _url.startsWith("/");
	}

	@Override
	public void encodeBegin(FacesContext context) throws IOException {
		// Attributes are copied into fields before the rendered check, so encodeEnd always sees
		// this request's values. get also evaluates EL-valued attributes, which keySet leaves out.
		Map<String, Object> attrs = getAttributes();
		_type = Objects.toString(attrs.get("type"), null);
		_url = Objects.toString(attrs.get("url"), null);
		_media = Objects.toString(attrs.get("media"), null);

		if (!isRendered()) {
			return;
		}

		super.encodeBegin(context);
	}

	@Override
	public void encodeEnd(FacesContext context) throws IOException {

		if (!isRendered()) {
			return;
		}
		
		ExternalContext exc = context.getExternalContext();
		String portletNamespace = "";
		if (exc.getContext() instanceof PortletContext) {
			if (Validator.isNotNull(_url)) {
				// The cast assumes the render phase; any other kind of portlet request here throws
				// ClassCastException.
				RenderRequest request = (RenderRequest)exc.getRequest();
				StringBundler stringBundler = (StringBundler)request.getAttribute(JavaConstants.RAPTORNUKE_SHARED_PAGE_TOP);
				if(stringBundler == null){
					stringBundler = new StringBundler();
				}
				RenderResponse response = (RenderResponse)exc.getResponse();
				portletNamespace = response.getNamespace();
				String h;
				if(isSkip()){
					h = outHead(_url, portletNamespace);
				}else{
					String ctx = request.getContextPath();
					// Relative URL example: context path "/app" and url "css/main.css" give
					// "/app/css/main.css".
					h = outHead(ctx + "/" + _url, portletNamespace);
				}
				// Deduplication is a substring search over everything collected so far, so several
				// tags for the same resource on one page add it once. The attribute is set again
				// so that a newly created bundler is kept on the request.
				if(!stringBundler.toString().contains(h)){
					stringBundler.append(h);
					request.setAttribute(JavaConstants.RAPTORNUKE_SHARED_PAGE_TOP, stringBundler);
				}
				
			}
		} else {
			if (Validator.isNotNull(_url)) {
				ResponseWriter responseWriter = context.getResponseWriter();
				if(isSkip()){
					responseWriter.write(outHead(_url, portletNamespace));
				}else{
					HttpServletRequest request = (HttpServletRequest) exc.getRequest();
					String ctx = request.getContextPath();
					responseWriter.write(outHead(ctx + "/" + _url, portletNamespace));
				}
			}
		}
	}

}
