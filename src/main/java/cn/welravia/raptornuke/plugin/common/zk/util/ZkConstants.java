/*
 * Shared ZK ctrlKeys value, Ctrl+C and Ctrl+X, that ZkUiUtil sets on components.
 */
package cn.welravia.raptornuke.plugin.common.zk.util;

public class ZkConstants {
	public static String CTRLKEYS = "^c^x";
}
