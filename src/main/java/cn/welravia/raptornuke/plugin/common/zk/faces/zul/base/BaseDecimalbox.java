package cn.welravia.raptornuke.plugin.common.zk.faces.zul.base;

/**
 * The decimalbox tags: input boxes as in BranchInput.
 */
public abstract class BaseDecimalbox extends BranchInput {
}
