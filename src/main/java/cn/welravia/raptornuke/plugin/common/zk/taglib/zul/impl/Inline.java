/*
 * A ZK component holding one fixed string of JSP content, set at construction and only read
 * afterwards.
 */
package cn.welravia.raptornuke.plugin.common.zk.taglib.zul.impl;

import org.zkoss.zk.ui.AbstractComponent;

/**
 * 承载JSP原始内容的ZK组件
 */
public class Inline extends AbstractComponent {

	private final String _content;

	public Inline(String content) {
		_content = content;
	}

	public String getContent() {
		return _content;
	}
}
