package cn.welravia.raptornuke.plugin.common.zk.faces.zul.base;

import cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl.BranchComponent;

/**
 * The checkbox tags: every attribute, value included, is set as a property.
 */
public abstract class BaseCheckbox extends BranchComponent {
}
