package cn.welravia.raptornuke.plugin.common.zk.faces.zul.base;

/**
 * The doublebox tags: input boxes as in BranchInput.
 */
public abstract class BaseDoublebox extends BranchInput {
}
