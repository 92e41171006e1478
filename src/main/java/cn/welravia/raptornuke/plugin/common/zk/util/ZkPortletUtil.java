package cn.welravia.raptornuke.plugin.common.zk.util;

import cn.welravia.raptornuke.plugin.common.portlet.util.PortletUtil;
import cn.welravia.raptornuke.plugin.common.util.Validator;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.portlet.BaseURL;
import javax.portlet.MimeResponse;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.PortletSecurityException;
import javax.portlet.PortletURL;
import javax.portlet.RenderResponse;

/**
 * 
 * <P>
 * 业务主题: ZK的portlet url工具类.
 * </p>
 * <p>
 * 完成功能: 创建ZK的url链接.
 * </p>
 * 
 */
public class ZkPortletUtil extends PortletUtil {

	/**
	 * @param request
	 * @param response
	 * @param zkPage
	 * @param valueMap
	 * @return String
	 * @throws Exception
	 */
	public static String buildUrl(PortletRequest request,
			PortletResponse response, String zkPage,
			Map<String, Object> valueMap) throws Exception {

		// A null type yields a render URL.
		return buildUrl(request, response, zkPage, valueMap, null, null, null);

	}

	/**
	 * @param request
	 * @param response
	 * @param zkPage
	 * @param valueMap
	 * @return String
	 * @throws Exception
	 */
	public static String buildUrl(PortletRequest request,
			PortletResponse response, String zkPage,
			Map<String, Object> valueMap, String portletMode,
			String windowState) throws Exception {

		return buildUrl(request, response, zkPage, valueMap, portletMode,
				windowState, null);

	}

	/**
	 * 构造URL链接字符串.
	 * 
	 * @param request
	 *            - PortletRequest
	 * @param response
	 *            - PortletResponse
	 * @param zkPage
	 *            - 页面
	 * @param valueMap
	 *            - 值 类型Map
	 * @param portletMode
	 *            - portletMode view edit help
	 * @param windowState
	 *            - windowState maxmin normal
	 * @param type
	 *            - action, resource or render
	 * @return String 构造后的URL链接字符串.
	 * @throws Exception
	 */
	public static String buildUrl(PortletRequest request,
			PortletResponse response, String zkPage,
			Map<String, Object> valueMap, String portletMode,
			String windowState, String type) throws Exception {

		Object url = null;

		// Any failure here is only printed and leaves url null, so the method returns null instead
		// of throwing.
		try {
			url = createUrl(response, type);

		} catch (Exception e) {

			e.printStackTrace();
		}

		// A resource URL is a BaseURL but not a PortletURL, so mode and window state apply to the
		// render and action URLs only.
		if (url instanceof BaseURL) {
			try {
				BaseURL portletUrl = (BaseURL) url;

				if (url instanceof PortletURL) {
					((PortletURL) url).setPortletMode(getPortletMode(request, portletMode));
					((PortletURL) url).setWindowState(getWindowState(request, windowState));
				}

				if (Validator.isNotNull(zkPage)) {
					// This writes into the caller's map, so valueMap must be non-null and mutable
					// whenever zkPage is set. Otherwise the exception is caught and null is
					// returned.
					valueMap.put("zkPage", zkPage);
				}

				Map<String, String[]> portletParams = ensureParamsAreStringArrays(valueMap);

				// setParameters rejects null, so a null valueMap leaves the URL without parameters.
				if (portletParams != null) {
					portletUrl.setParameters(portletParams);
				}

				// If secure mode cannot be set, the URL keeps the container's default.
				try {
					portletUrl.setSecure(request.isSecure());
				} catch (PortletSecurityException pse) {
					// Ignore
				}

				return portletUrl.toString();

			} catch (Exception e) {

				e.printStackTrace();
				return null;
			}

		}

		return null;

	}

	private static Object createUrl(PortletResponse response, String type) {

		if (response instanceof MimeResponse) {
			MimeResponse resp = (MimeResponse) response;

			BaseURL url = null;

			// The type is matched ignoring case; null or any other value gives a render URL.
			if ("action".equalsIgnoreCase(type)) {
				url = resp.createActionURL();
			} else if ("resource".equalsIgnoreCase(type)) {
				url = resp.createResourceURL();
			} else {
				url = resp.createRenderURL();
			}

			return url;

		} else {
			// Any response that is not a MimeResponse must be a RenderResponse. Other types throw
			// ClassCastException here, and buildUrl turns that into null.
			RenderResponse resp = (RenderResponse) response;

			PortletURL url = null;

			if ("action".equalsIgnoreCase(type)) {
				url = resp.createActionURL();
			} else {
				url = resp.createRenderURL();
			}

			return url;

		}

	}

	private static Map<String, String[]> ensureParamsAreStringArrays(
			Map<String, Object> valueMap) {

		Map<String, String[]> result = null;

		if (valueMap != null) {
			// LinkedHashMap keeps the caller's parameter order.
			result = new LinkedHashMap<String, String[]>(valueMap.size());

			Iterator<Map.Entry<String, Object>> it = valueMap.entrySet().iterator();

			while (it.hasNext()) {
				Map.Entry<String, Object> entry = it.next();

				Object val = entry.getValue();

				// A String[] is kept as is; other values are wrapped, so 5 becomes {"5"}. A null
				// value throws, and buildUrl then returns null.
				if (val instanceof String[]) {

					result.put(entry.getKey(), (String[]) val);

				} else {
					result.put(entry.getKey(), new String[] { val.toString() });
				}
			}
		}

		return result;

	}

}
