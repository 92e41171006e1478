/*
 * Makes ZK create every new session as a PortalSerializableSession, passing its arguments through
 * unchanged.
 */
package cn.welravia.raptornuke.plugin.common.zk.http;

import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.WebApp;
import org.zkoss.zk.ui.impl.AbstractUiFactory;

public class PortalSerializableUiFactory extends AbstractUiFactory {
	@Override
	public Session newSession (
	WebApp wapp, Object nativeSess, Object request) {
		return new PortalSerializableSession(wapp, nativeSess, request);
	}
}
