/*
 * Stand-in for the raptornuke portal, which no registry serves: only the members this library calls.
 */
package cn.welravia.raptornuke.portal.model;

import java.io.Serializable;

public class Layout implements Serializable {
}
