/*
 * Servlet filter that strips every carriage return, line feed and tab from textual responses. When
 * the activate parameter enables it and the URI is not in the exclude list, doFilter runs the
 * chain against a TrimResponse that captures the body. It then writes the trimmed bytes to the
 * real response, and init must run first because it sets both fields.
 */
package cn.welravia.raptornuke.plugin.common.filters;

import cn.welravia.raptornuke.plugin.common.filters.trim.TrimResponse;
import cn.welravia.raptornuke.plugin.common.util.GetterUtil;
import cn.welravia.raptornuke.plugin.common.util.StringUtil;
import cn.welravia.raptornuke.plugin.common.util.Validator;
import cn.welravia.raptornuke.plugin.common.web.util.FilterConfigUtil;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TrimFilter implements Filter {

	private boolean activate = false;
	
	/**
	 * Holds the exclude list with a trailing comma, or null when none is configured; for example,
	 * "/a,/b" becomes "/a,/b,".
	 */
	private String excluded = null;

	private static final String XHTML_MP = "application/vnd.wap.xhtml+xml";
	private static final String APPLICATION_XHTML = "application/xhtml+xml";

	@Override
	public void init(FilterConfig config) throws ServletException {
		// 获取配置项中是否启用空格过滤
		String temp = FilterConfigUtil.getParameter(config, "activate", "false");

		// Only the exact string "true" enables trimming, so "TRUE" or "yes" leave it off.
		if ("true".equals(temp)) {
			activate = true;
		} else {
			activate = false;
		}
		
		temp = FilterConfigUtil.getParameter(config, "exclude", null);
		
		if(Validator.isNotNull(temp)){
			excluded = temp + ",";
		}
	}

	@Override
	public void destroy() {

	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain filterChain) throws IOException, ServletException {
		//空格过滤不启用
		if (!activate) {
			filterChain.doFilter(request, response);
			return;
		}
		String reqUri = ((HttpServletRequest)request).getRequestURI();
		if(excluded(reqUri)){
			filterChain.doFilter(request, response);
			return;
		}
		TrimResponse trimResponse = new TrimResponse(
				(HttpServletResponse) response);

		// The chain writes into the wrapper, so nothing reaches the client until the captured data
		// is copied below.
		filterChain.doFilter(request, trimResponse);

		String contentType = GetterUtil.getString(
				trimResponse.getContentType()).toLowerCase();

		byte[] responseData = trimResponse.getData();
		// A null or empty captured body writes nothing to the real response.
		if (responseData != null && responseData.length > 0) {

			String charEncoding = trimResponse.getCharacterEncoding();

			ServletOutputStream outputStream = null;

			if (contentType != null) {

				response.setContentType(contentType);

				outputStream = response.getOutputStream();

				if (contentType.indexOf("text/") != -1
						|| contentType.contains(XHTML_MP)
						|| contentType.contains(APPLICATION_XHTML)) {

					
					// Decodes and re-encodes with the response's own charset so multi-byte
					// characters survive. The length is set from the trimmed bytes because
					// removing characters shrinks the body.
					byte[] trimResponseData = new String(responseData, charEncoding)
						.replaceAll("\\r\\n|\\n|\\r|\\t", "").getBytes(charEncoding);

					response.setContentLength(trimResponseData.length);
					outputStream.write(trimResponseData, 0,
							trimResponseData.length);
				} else {
					outputStream.write(responseData);
				}

			} else {
				outputStream = response.getOutputStream();
				outputStream.write(responseData);
			}

			if (outputStream == null) {
				return;
			}
			outputStream.flush();
			outputStream.close();

		}
	}
	
	/**
	 * The URI plus a comma must occur somewhere in the list: with "/a,/b," the URI "/b" matches
	 * through "/b,".
	 */
	private boolean excluded(String reqUri){
		if(reqUri == null || excluded == null){
			return false;
		}
		return StringUtil.contains(excluded, reqUri + ",");
	}

}
