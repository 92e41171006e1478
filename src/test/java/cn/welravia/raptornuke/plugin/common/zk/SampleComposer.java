/*
 * After the base portlet composer's own setup, a request attribute and a session attribute are
 * written through the base helpers. Both are then read back into the label `out`, together with
 * the portlet context values, and the session attribute is removed. A one-slice pie chart is set
 * on `chart`. The current ZK session is kept in the static field `session`, and a `Probe` is
 * stored in it whose callbacks append to a buffer shared by every `Probe`.
 */
package cn.welravia.raptornuke.plugin.common.zk;

import cn.welravia.raptornuke.plugin.common.zk.component.JFreeChartImage;
import cn.welravia.raptornuke.plugin.common.zk.ctrl.BasePortletComposer;

import java.io.Serializable;

import org.jfree.chart.ChartFactory;
import org.jfree.data.general.DefaultPieDataset;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.util.SessionActivationListener;
import org.zkoss.zul.Label;

/**
 * Shows what the portlet composer cached and what its request and session helpers hold, draws a
 * chart, and keeps the ZK session with an attribute that hears its passivation.
 */
public class SampleComposer extends BasePortletComposer {

	/**
	 * Static, so it is shared by all instances and holds the session of the most recent
	 * `doAfterCompose`; it stays null until one runs.
	 */
	static Session session;

	protected Label out;

	protected JFreeChartImage chart;

	public static class Probe implements SessionActivationListener, Serializable {
		/**
		 * Static fields are not serialized, so the buffer outlives a `Probe` being passivated and
		 * restored. After passivate then activate, it reads "passivate,activate".
		 */
		static final StringBuilder HEARD = new StringBuilder();

		public void willPassivate(Session session) {
			HEARD.append("passivate,");
		}

		public void didActivate(Session session) {
			HEARD.append("activate");
		}
	}

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		setRequestAttribute("r", "request");
		setSessionAttribute("s", "session");
		out.setValue(getRequestAttribute("r") + "," + getSessionAttribute("s") + "," + getPortletId() + ","
				+ getLocale() + "," + getCompanyId() + "," + getPortletRequest() + "," + getPortletResponse() + ","
				+ getPortletConfig() + "," + getLayout() + "," + getThemeDisplay());
		// Removal comes after the label text is built, so the label still shows "session".
		removeSessionAttribute("s");

		DefaultPieDataset data = new DefaultPieDataset();
		data.setValue("a", 1);
		chart.setJFreeChart(ChartFactory.createPieChart("pie", data, false, false, false));

		session = Sessions.getCurrent();
		// As a session attribute that implements `SessionActivationListener`, the `Probe` is
		// called by ZK when this session is passivated or activated.
		session.setAttribute("listener", new Probe());
	}
}
