/*
 * Stand-in for the raptornuke portal, which no registry serves: only the members this library calls.
 */
package cn.welravia.raptornuke.portal.kernel.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs through java.util.logging.
 */
public class LogFactoryUtil {

	public static Log getLog(Class<?> clazz) {
		final Logger logger = Logger.getLogger(clazz.getName());
		return new Log() {

			public boolean isDebugEnabled() {
				return logger.isLoggable(Level.FINE);
			}

			public boolean isErrorEnabled() {
				return logger.isLoggable(Level.SEVERE);
			}

			public void debug(Object message) {
				logger.fine(String.valueOf(message));
			}

			public void error(Object message) {
				logger.severe(String.valueOf(message));
			}
		};
	}
}
