/*
 * Request-scoped bean that the JSF test pages read. getFacts joins the request URI, whether a
 * response exists, whether looking up "probe" returns this same instance, the lookup of an unknown
 * name and the two portlet objects into one comma-separated string, which FacesTest compares
 * literally.
 */
package cn.welravia.raptornuke.plugin.common.faces;

import cn.welravia.raptornuke.plugin.common.Item;
import cn.welravia.raptornuke.plugin.common.faces.util.FacesPortletUtil;
import cn.welravia.raptornuke.plugin.common.faces.util.FacesUtil;

import java.io.IOException;
import java.util.Date;

import javax.faces.component.UIComponent;

/** The request-scoped managed bean "probe" of the JSF pages. */
public class FacesProbe {

	public String getFacts() {
		return FacesUtil.getRequest().getRequestURI() + "," + (FacesUtil.getResponse() != null) + ","
				+ (FacesUtil.getBean("probe") == this) + "," + FacesUtil.getBean("nobody") + ","
				+ FacesPortletUtil.getRequest() + "," + FacesPortletUtil.getResponse();
	}

	public void go() {
		FacesUtil.sendRedirect("/faces/other.xhtml");
	}

	/** Runs a zul page inside this Faces request. */
	public void zul() throws IOException {
		// After dispatching to the zul page, responseComplete stops JSF from also rendering its
		// view into the response.
		FacesUtil.getCurrentFacesContext().getExternalContext().dispatch("/zk/faces.zul");
		FacesUtil.getCurrentFacesContext().responseComplete();
	}

	public String getScript() {
		return "d.js";
	}

	/**
	 * Holds the component given to it through a binding attribute.
	 */
	public UIComponent getBound() {
		return bound;
	}

	public void setBound(UIComponent bound) {
		this.bound = bound;
	}

	private UIComponent bound;

	public Date getDate() {
		// Midnight of 4 March 2021 in the default time zone; the tests compare it as epoch
		// milliseconds.
		return Item.date(2021, 3, 4, 0, 0, 0);
	}
}
