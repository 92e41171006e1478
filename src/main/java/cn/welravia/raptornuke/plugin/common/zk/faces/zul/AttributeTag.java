/*
 * Makes BaseAttribute usable as a concrete tag without adding any behaviour.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BaseAttribute;

public class AttributeTag extends BaseAttribute {

}
