/*
 * Stand-in for the raptornuke portal, which no registry serves: only the members this library calls.
 */
package cn.welravia.raptornuke.portal.kernel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConvertUtil {

	/**
	 * Gives null for text that does not match the pattern.
	 */
	public static Date parse(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
