/*
 * Builds a Note whose created date is the epoch instant, writes it to JSON with the JsonUtil of
 * the jackson package and then with the one of the jsonlib package, both with the pattern
 * yyyy-MM-dd, and prints each JSON string next to the Note read back from it.
 */
import cn.welravia.raptornuke.plugin.common.json.jackson.JsonUtil;

import java.util.Date;

/**
 * Turns a bean into JSON and back with both JsonUtil classes.
 */
public class JsonExample {

	public static class Note {
		private String title;
		private Date created;

		public String getTitle() { return title; }
		public void setTitle(String title) { this.title = title; }
		public Date getCreated() { return created; }
		public void setCreated(Date created) { this.created = created; }

		@Override
		public String toString() {
			return "Note[title=" + title + ", created=" + created + "]";
		}
	}

	public static void main(String[] args) {
		Note note = new Note();
		note.setTitle("hello");
		// The pattern keeps only the day, so the time of day is lost on reading back.
		note.setCreated(new Date(0));

		String jackson = JsonUtil.object2Json(note, "yyyy-MM-dd");
		System.out.println("Jackson:   " + jackson);
		System.out.println("read back: " + JsonUtil.json2Object(jackson, Note.class, "yyyy-MM-dd"));

		// Both classes are named JsonUtil, so only one can be imported and this one is written out
		// in full.
		String jsonLib = cn.welravia.raptornuke.plugin.common.json.jsonlib.JsonUtil.object2Json(note, "yyyy-MM-dd");
		System.out.println("json-lib:  " + jsonLib);
		System.out.println("read back: " + cn.welravia.raptornuke.plugin.common.json.jsonlib.JsonUtil
				.json2Object(jsonLib, Note.class, "yyyy-MM-dd"));
	}
}
