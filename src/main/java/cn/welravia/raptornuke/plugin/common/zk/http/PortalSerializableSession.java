/*
 * Extends ZK's simple session so the servlet container can passivate and reactivate it. Container
 * activation events are forwarded to the session's own hooks, and Java serialization writes the
 * default fields followed by the session's own state. PortalSerializableUiFactory creates these
 * sessions.
 */
package cn.welravia.raptornuke.plugin.common.zk.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.servlet.http.HttpSessionActivationListener;
import javax.servlet.http.HttpSessionEvent;

import org.zkoss.zk.ui.WebApp;
import org.zkoss.zk.ui.http.SimpleSession;

/**
 * Portal session which can be passivated and activated again.
 */
public class PortalSerializableSession extends SimpleSession implements
		HttpSessionActivationListener, Serializable {

	private static final long serialVersionUID = 20120815;

	public PortalSerializableSession(
			WebApp wapp, Object navsess, Object request) {
		super(wapp, navsess, request);

	}

	@Override
	public void sessionWillPassivate(HttpSessionEvent se) {
		sessionWillPassivate();

	}

	@Override
	public void sessionDidActivate(HttpSessionEvent se) {
		// On reactivation, the native session carried by the event is handed back to ZK.
		sessionDidActivate(se.getSession());
	}

	/**
	 * session真正的序列化。
	 */
	private synchronized void writeObject(ObjectOutputStream s)
			throws IOException {

		// readObject must mirror this order, with default fields first and then readThis, so the
		// stream reads back exactly as it was written.
		s.defaultWriteObject();

		writeThis(s);
	}

	/**
	 * session真正的反序列化。
	 */
	private synchronized void readObject(ObjectInputStream s)
			throws IOException, ClassNotFoundException {
		s.defaultReadObject();

		readThis(s);
	}

}
