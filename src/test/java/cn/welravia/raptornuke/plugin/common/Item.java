/*
 * Test bean with a name, a count, two dates and a nested child. The day property carries its own
 * serializer and deserializer pair with the pattern dd/MM/yyyy, while date follows whatever
 * pattern the JsonUtil call uses.
 */
package cn.welravia.raptornuke.plugin.common;

import cn.welravia.raptornuke.plugin.common.json.jackson.deser.JsonDateDeserializer;
import cn.welravia.raptornuke.plugin.common.json.jackson.ser.JsonDateSerializer;

import java.util.Date;
import java.util.GregorianCalendar;

import org.codehaus.jackson.map.annotate.JsonDeserialize;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/** A bean for the JSON and property tests. */
public class Item {

	private String name;
	private int count;
	private Date date;
	private Date day;
	private Item child;

	public Item() {
	}

	public Item(String name, int count, Date date) {
		this.name = name;
		this.count = count;
		this.date = date;
	}

	/**
	 * Month is 1-based here and shifted to GregorianCalendar's 0-based month, so date(2020, 1, 31,
	 * 10, 20, 30) is 31 January at 10:20:30 in the default time zone, with zero milliseconds.
	 */
	public static Date date(int year, int month, int day, int hour, int minute, int second) {
		return new GregorianCalendar(year, month - 1, day, hour, minute, second).getTime();
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public Date getDate() { return date; }
	public void setDate(Date date) { this.date = date; }
	public Item getChild() { return child; }
	public void setChild(Item child) { this.child = child; }

	/**
	 * The annotations sit on the getter and the setter, so only the day property uses these
	 * classes.
	 */
	@JsonSerialize(using = DayOut.class)
	public Date getDay() { return day; }

	@JsonDeserialize(using = DayIn.class)
	public void setDay(Date day) { this.day = day; }

	/**
	 * Both subclasses give the same pattern, so a day reads back exactly as it was written.
	 */
	public static class DayOut extends JsonDateSerializer {
		protected String getDateFormat() { return "dd/MM/yyyy"; }
	}

	public static class DayIn extends JsonDateDeserializer {
		protected String getDateFormat() { return "dd/MM/yyyy"; }
	}
}
