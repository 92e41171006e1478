/*
 * Checks the json-lib based JsonUtil in both directions: Java objects to JSON text with a date
 * pattern, a null pattern or excluded properties, and JSON text back to objects, arrays, dates,
 * lists, maps and beans. The shared item fixes one timestamp, so the expected strings can be built
 * from it. Dates read from JSON come either as a {"__dateTime__": ...} wrapper or as plain text,
 * and text is parsed with the pattern passed to each call.
 */
package cn.welravia.raptornuke.plugin.common.json;

import static cn.welravia.raptornuke.plugin.common.Item.date;
import static org.junit.Assert.*;

import cn.welravia.raptornuke.plugin.common.Item;
import cn.welravia.raptornuke.plugin.common.json.jsonlib.JsonUtil;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import net.sf.ezmorph.bean.MorphDynaBean;
import net.sf.json.JSONObject;

import org.junit.Test;

public class JsonLibJsonUtilTest {

	/**
	 * The date is 2020-01-31 10:20:30, and the expected JSON is built from its millisecond value,
	 * so the checks do not depend on the time zone.
	 */
	private final Item item = new Item("a", 2, date(2020, 1, 31, 10, 20, 30));

	@Test
	public void javaToJsonWithDateProcessorsAndExcludes() {
		assertTrue(JsonUtil.object2Json(item, "yyyy-MM-dd").contains("\"date\":\"2020-01-31\""));
		String millis = "\"date\":" + item.getDate().getTime();
		// With a null pattern the date is written as its epoch milliseconds instead of as text.
		assertTrue(JsonUtil.object2Json(item, (String) null).contains(millis));
		// Excluding name and child leaves count, date and day, in that order, and day is written
		// as null.
		assertEquals("{\"count\":2," + millis + ",\"day\":null}",
				JsonUtil.object2Json(item, JsonUtil.getJsonConfig(new String[] { "name", "child" }), false));
		assertEquals("[\"2020-01-31\",\"x\"]",
				JsonUtil.objectArray2Json(new Object[] { item.getDate(), "x" }, "yyyy-MM-dd"));
		// An empty list gives null, not an empty JSON array.
		assertNull(JsonUtil.objectArray2Json(Collections.emptyList()));
	}

	@Test
	public void jsonToJava() {
		Object[] objects = JsonUtil.json2ObjectArray("[{\"__dateTime__\":\"2020-01-31 10:20:30\"},1]");
		assertEquals(item.getDate(), objects[0]);
		assertEquals(1, objects[1]);
		// A numeric __dateTime__ is read as epoch milliseconds, so 86400000 is one day after the
		// epoch.
		assertEquals(new Date(86400000), JsonUtil.json2ObjectArray("[{\"__dateTime__\":86400000}]", null)[0]);
		// The third element, 3, is neither a wrapper nor a date text, so its slot in the array is
		// null.
		Date[] dates = JsonUtil.json2DateArray("[{\"__dateTime__\":\"2020-01-31\"},\"2020-02-01\",3]", "yyyy-MM-dd");
		assertArrayEquals(new Date[] { date(2020, 1, 31, 0, 0, 0), date(2020, 2, 1, 0, 0, 0), null }, dates);

		Item back = JsonUtil.json2Object("{\"name\":\"b\",\"count\":3,\"child\":{\"name\":\"c\"}}", Item.class);
		assertEquals("b3c", back.getName() + back.getCount() + back.getChild().getName());
		assertEquals("c", JsonUtil.json2List("[{\"name\":\"b\"},{\"name\":\"c\"}]", Item.class).get(1).getName());
		Map<String, Object> map = JsonUtil.json2Map("{\"a\":{\"b\":1}}");
		// Nested objects in the map stay JSONObject instances and are not turned into maps.
		assertEquals(1, ((JSONObject) map.get("a")).get("b"));

		// toBean without a target class yields a MorphDynaBean, which morphDynaBean2Object then
		// copies into an Item.
		MorphDynaBean dyna = (MorphDynaBean) JSONObject.toBean(JSONObject.fromObject("{\"name\":\"d\",\"count\":4}"));
		Item morphed = JsonUtil.morphDynaBean2Object(dyna, Item.class);
		assertEquals("d4", morphed.getName() + morphed.getCount());
	}

	@Test
	public void readsTextDatesInTheGivenFormatOfEachCall() {
		Item back = JsonUtil.json2Object("{\"date\":\"2021-05-06 07:08\"}", Item.class, "yyyy-MM-dd HH:mm");
		assertEquals(date(2021, 5, 6, 7, 8, 0), back.getDate());
		// The pattern also reaches nested beans: the child's 06/05/2021 is read as dd/MM/yyyy, so
		// it is 6 May.
		back = JsonUtil.json2Object("{\"child\":{\"date\":\"06/05/2021\"}}", Item.class,
				Collections.<String, Class> emptyMap(), "dd/MM/yyyy");
		assertEquals(date(2021, 5, 6, 0, 0, 0), back.getChild().getDate());
	}
}
