package cn.welravia.raptornuke.plugin.common.faces.tags;

import cn.welravia.raptornuke.plugin.common.faces.tags.impl.AbstractComponent;

import java.io.IOException;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.portlet.PortletContext;
import javax.portlet.PortletResponse;

/**
 * Writes the current portlet's namespace into the page, so markup and scripts can build names
 * unique to that portlet. Outside a portlet container it writes an empty string, and nothing is
 * written when the component is not rendered.
 */
public class PnTag extends AbstractComponent {

	@Override
	public void encodeBegin(FacesContext context) throws IOException {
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
			PortletResponse response = (PortletResponse) exc.getResponse();
			portletNamespace = response.getNamespace();
			ResponseWriter responseWriter = context.getResponseWriter();
			
			responseWriter.write(portletNamespace);
		} else {
			ResponseWriter responseWriter = context.getResponseWriter();
			
			// No portlet response exists here, so the empty default is what gets written.
			responseWriter.write(portletNamespace);
		}
	}

}
