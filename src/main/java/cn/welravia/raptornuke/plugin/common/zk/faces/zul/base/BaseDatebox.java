package cn.welravia.raptornuke.plugin.common.zk.faces.zul.base;

/**
 * The datebox tags: input boxes as in BranchInput.
 */
public abstract class BaseDatebox extends BranchInput {
}
