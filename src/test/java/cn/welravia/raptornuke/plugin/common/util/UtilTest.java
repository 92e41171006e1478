/*
 * Checks ObjectUtil reading dotted property paths and filtering collections by them, and ClassUtil
 * creating an instance from a class name and comparing types.
 */
package cn.welravia.raptornuke.plugin.common.util;

import static org.junit.Assert.*;

import cn.welravia.raptornuke.plugin.common.Item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Radio;

public class UtilTest {

	@Test
	public void readsAndFiltersOnNestedProperties() {
		Item a = new Item("a", 1, null);
		a.setChild(new Item("x", 5, null));
		Item b = new Item("b", 1, null);
		b.setChild(new Item("y", 5, null));
		assertEquals("x", ObjectUtil.getPropValueByNames(a, "child.name"));
		// b's child has no child, so the path meets a null and the result is null, not an
		// exception.
		assertNull(ObjectUtil.getPropValueByNames(b, "child.child.name"));
		// Only b has child.name equal to y, and c, which has no child, is left out as well.
		List<?> found = ObjectUtil.filterCollection(Arrays.asList(a, b, new Item("c", 1, null)),
				Collections.<String, Object> singletonMap("child.name", "y"));
		assertEquals(Collections.singletonList(b), found);
		// The property name empty is read through isEmpty, which is true for a new list.
		assertEquals(Boolean.TRUE, ObjectUtil.getPropValueByMethod(new ArrayList<Object>(), "empty"));
	}

	@Test
	public void classUtilCreatesAndComparesTypes() throws Exception {
		assertTrue(ClassUtil.newInstance(Item.class.getName()) instanceof Item);
		// The check is true when the first type can be assigned to the second; Radio extends
		// Checkbox, so the reverse order is false.
		assertTrue(ClassUtil.isAssignableFrom(Radio.class, Checkbox.class));
		assertFalse(ClassUtil.isAssignableFrom(Checkbox.class, Radio.class));
	}
}
