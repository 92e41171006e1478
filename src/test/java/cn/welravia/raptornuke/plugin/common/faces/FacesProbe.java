package cn.welravia.raptornuke.plugin.common.faces;

import cn.welravia.raptornuke.plugin.common.Item;
import cn.welravia.raptornuke.plugin.common.faces.util.FacesPortletUtil;
import cn.welravia.raptornuke.plugin.common.faces.util.FacesUtil;
import cn.welravia.raptornuke.plugin.common.zk.faces.util.DelegatingVariableResolver;

import java.util.Date;

/** The request-scoped managed bean "probe" of the JSF pages. */
public class FacesProbe {

	public String getFacts() {
		return FacesUtil.getRequest().getRequestURI() + "," + (FacesUtil.getResponse() != null) + ","
				+ (FacesUtil.getBean("probe") == this) + "," + FacesUtil.getBean("nobody") + ","
				+ FacesPortletUtil.getRequest() + "," + FacesPortletUtil.getResponse();
	}

	public String getResolved() {
		DelegatingVariableResolver resolver = new DelegatingVariableResolver();
		return (resolver.resolveVariable("probe") == this) + "," + resolver.resolveVariable("nobody");
	}

	public void go() {
		FacesUtil.sendRedirect("/faces/other.xhtml");
	}

	public Date getDate() {
		return Item.date(2021, 3, 4, 0, 0, 0);
	}
}
