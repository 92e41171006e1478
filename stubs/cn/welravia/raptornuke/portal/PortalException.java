/*
 * Stand-in for the raptornuke portal, which no registry serves: only the members this library calls.
 */
package cn.welravia.raptornuke.portal;

public class PortalException extends Exception {

	public PortalException(String message) {
		super(message);
	}
}
