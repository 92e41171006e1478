/*
 * Exercises the JsonUtil of the jackson package on the Item bean. It covers round trips with a
 * given and the default date pattern, property-level date formats, arrays, lists and maps,
 * per-call patterns under concurrent use, and failures reported as RtManagerException.
 */
package cn.welravia.raptornuke.plugin.common.json;

import static cn.welravia.raptornuke.plugin.common.Item.date;
import static org.junit.Assert.*;

import cn.welravia.raptornuke.plugin.common.Item;
import cn.welravia.raptornuke.plugin.common.exception.RtManagerException;
import cn.welravia.raptornuke.plugin.common.json.jackson.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class JacksonJsonUtilTest {

	private final Item item = new Item("a", 2, date(2020, 1, 31, 10, 20, 30));

	@Test
	public void beanRoundTripsWithTheGivenAndTheDefaultDateFormat() {
		String json = JsonUtil.object2Json(item, "yyyy-MM-dd");
		assertTrue(json, json.contains("\"date\":\"2020-01-31\""));
		// Reading "2020-01-31" gives midnight, so the round trip drops 10:20:30 and is compared
		// with date(2020, 1, 31, 0, 0, 0).
		assertEquals(date(2020, 1, 31, 0, 0, 0), JsonUtil.json2Object(json, Item.class, "yyyy-MM-dd").getDate());

		json = JsonUtil.object2Json(item);
		// The default pattern includes seconds, and the millisecond is zero, so the date comes
		// back equal.
		assertTrue(json, json.contains("\"date\":\"2020-01-31 10:20:30\""));
		Item back = JsonUtil.json2Object(json, Item.class);
		assertEquals(item.getDate(), back.getDate());
		assertEquals("a", back.getName());
		assertEquals(2, back.getCount());
	}

	@Test
	public void customDateSerializerBasesWriteAndReadTheirFormat() {
		// The day uses Item's own pattern even though this call uses the default one.
		item.setDay(date(2021, 3, 4, 0, 0, 0));
		String json = JsonUtil.object2Json(item);
		assertTrue(json, json.contains("\"day\":\"04/03/2021\""));
		assertEquals(item.getDay(), JsonUtil.json2Object(json, Item.class).getDay());
	}

	@Test
	public void arraysListsAndMaps() {
		String json = JsonUtil.objectArray2Json(Arrays.asList(item, new Item("b", 3, null)));
		List<Item> items = JsonUtil.json2List(json, Item.class);
		assertEquals("b", items.get(1).getName());
		assertEquals(item.getDate(), items.get(0).getDate());
		assertEquals(item.getDate(), JsonUtil.json2DateArray("[\"2020-01-31 10:20:30\"]")[0]);
		// A JSON null element stays null in the Long array.
		assertArrayEquals(new Long[] { 1L, null }, JsonUtil.json2LongArray("[1,null]"));
		assertArrayEquals(new String[] { "x" }, JsonUtil.json2StringArray("[\"x\"]"));
		Map<String, Object> map = JsonUtil.json2Map("{\"a\":{\"b\":[1,2]}}");
		// Nested objects become maps and arrays become lists of Integer.
		assertEquals(Arrays.asList(1, 2), ((Map<?, ?>) map.get("a")).get("b"));
	}

	@Test
	public void eachCallsDateFormatAppliesToThatCallOnly() throws Exception {
		// The earlier call's pattern must not carry over: the following read with the default
		// pattern still has to parse the time.
		JsonUtil.object2Json(item, "dd/MM/yyyy");
		assertEquals(item.getDate(), JsonUtil.json2List("[{\"date\":\"2020-01-31 10:20:30\"}]", Item.class).get(0).getDate());

		// Two threads each make 1000 calls with different patterns. Any output lacking its own
		// thread's day text is collected, so a pattern shared between calls shows up as a
		// non-empty list.
		final List<String> wrong = Collections.synchronizedList(new ArrayList<String>());
		Thread[] threads = new Thread[2];
		final String[][] formats = { { "yyyy-MM-dd", "\"2020-01-31\"" }, { "dd/MM/yyyy", "\"31/01/2020\"" } };
		for (int t = 0; t < threads.length; t++) {
			final String[] format = formats[t];
			threads[t] = new Thread() {
				public void run() {
					for (int i = 0; i < 1000; i++) {
						String json = JsonUtil.object2Json(item, format[0]);
						if (!json.contains(format[1])) {
							wrong.add(json);
						}
					}
				}
			};
			threads[t].start();
		}
		for (Thread thread : threads) {
			thread.join();
		}
		assertEquals(Collections.emptyList(), wrong);
	}

	@Test
	public void refusesWhatItCannotConvert() {
		// An empty list gives null rather than "[]".
		assertNull(JsonUtil.objectArray2Json(Collections.emptyList()));
		try {
			JsonUtil.object2Json(new int[] { 1 });
			fail();
		} catch (RtManagerException e) {
			assertEquals("Java转换Json异常", e.getMessage());
		}
		try {
			// Truncated JSON must fail, with the parser's exception kept as the cause.
			JsonUtil.json2Object("{\"name\":", Item.class);
			fail();
		} catch (RtManagerException e) {
			assertNotNull(e.getCause());
		}
	}
}
