/*
 * Runs each action invocation and, when the action is ModelDriven, stores its model in the session
 * under WebKeys.STRUTS2_KEEP_MODEL once the rest of the chain and the action have finished. The
 * save sits in a finally block, so it also runs when invoke() throws. Subclasses can override
 * isKeep to switch this off for a given invocation.
 */
package cn.welravia.raptornuke.plugin.common.struts2.interceptor;

import cn.welravia.raptornuke.plugin.common.struts2.util.WebKeys;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.ModelDriven;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

/**
 * 此组件为<code>ModelDriven</code>Action的增强组件，指定此组件后，相关<code>Model</code>状态信息将被永久驻留在<code>SESSION</code>里。<br>
 * 保存的Model将覆盖原设置在<code>session</code>里的同名键(key)
 * 
 * @see WebKeys#STRUTS2_KEEP_MODEL
 */
public class KeepModelDrivenActionStateInterceptor extends AbstractInterceptor {

	private static final long serialVersionUID = 5917416565589122932L;

	public String intercept(ActionInvocation invocation) throws Exception {
		if (isKeep(invocation)) {
			if (invocation.getAction() instanceof ModelDriven) {
				try {
					return invocation.invoke();
				} finally {
					save(invocation);
				}
			}
		}
		// Reached when isKeep is false or the action is not ModelDriven, so the invocation
		// proceeds and nothing is stored.
		return invocation.invoke();
	}

	private void save(ActionInvocation invocation) {
		final ModelDriven<?> md = (ModelDriven<?>) invocation.getAction();
		Object model = md.getModel();
		// Overwrites any model stored earlier under the same key, so only the most recent
		// ModelDriven action's model is kept.
		invocation.getInvocationContext().getSession().put(WebKeys.STRUTS2_KEEP_MODEL, model);
	}

	/**
	 * Hook for subclasses; this base version keeps the model for every invocation.
	 */
	protected boolean isKeep(ActionInvocation invocation) {
		return true;
	}

}
