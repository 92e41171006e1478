/*
 * Stand-in for the raptornuke portal, which no registry serves: only the members this library calls.
 */
package cn.welravia.raptornuke.portal.kernel.util;

public class StringBundler {

	private final StringBuilder sb = new StringBuilder();

	public StringBundler append(String s) {
		sb.append(s);
		return this;
	}

	@Override
	public String toString() {
		return sb.toString();
	}
}
