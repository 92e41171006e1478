/*
 * Stand-in for the raptornuke portal, which no registry serves: only the members this library calls.
 */
package cn.welravia.raptornuke.portal.kernel.log;

public interface Log {

	boolean isDebugEnabled();

	boolean isErrorEnabled();

	void debug(Object message);

	void error(Object message);
}
