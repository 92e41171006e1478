/*
 * Declares one hook that receives a JSP page context and returns one.
 */
package cn.welravia.raptornuke.plugin.common.zk.taglib.spec;

import javax.servlet.jsp.PageContext;

public interface PageContextInitiator {

	PageContext initPageContext(PageContext pagectx);
}
