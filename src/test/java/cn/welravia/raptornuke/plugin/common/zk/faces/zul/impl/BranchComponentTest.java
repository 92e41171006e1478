/*
 * Checks that entries in a `BaseCustomAttributes` map become attributes of the component given to
 * `applyTo`. It also checks that `newComponent` fails with an `RtManagerException` whose message
 * names the tag's component class. That failure is tried for a `FiledownloadTag` and for a
 * `DivTag` that names a missing class.
 */
package cn.welravia.raptornuke.plugin.common.zk.faces.zul.impl;

import static org.junit.Assert.*;

import cn.welravia.raptornuke.plugin.common.exception.RtManagerException;
import cn.welravia.raptornuke.plugin.common.zk.faces.zul.DivTag;
import cn.welravia.raptornuke.plugin.common.zk.faces.zul.FiledownloadTag;

import org.junit.Test;
import org.zkoss.zul.Div;

public class BranchComponentTest {

	@Test
	public void customAttributesGoOnTheParentComponent() {
		BaseCustomAttributes custom = new BaseCustomAttributes();
		custom.getAttributes().put("note", "kept");
		Div div = new Div();
		custom.applyTo(div);
		assertEquals("kept", div.getAttribute("note"));
	}

	@Test
	public void aClassThatIsNoComponentIsAClearError() {
		// The anonymous `DivTag` names a class that does not exist. `FiledownloadTag` is expected
		// to fail the same way with its own class name.
		for (BranchComponent tag : new BranchComponent[] { new FiledownloadTag(), new DivTag() {
			protected String getComponentClassName() {
				return "no.Such";
			}
		} }) {
			try {
				// `fail()` after the call is reached only if no exception was thrown.
				tag.newComponent(null);
				fail();
			} catch (RtManagerException e) {
				assertEquals("Cannot create the ZK component " + tag.getComponentClassName(), e.getMessage());
			}
		}
	}
}
