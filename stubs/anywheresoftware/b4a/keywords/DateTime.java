/*
 * Stand-in for the DateTime keyword of B4A's Core library (outside code that no registry serves),
 * written for this project from its callers.
 */
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;

public class DateTime {
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

	/** The pattern that Date uses from now on, process-wide. */
	public void setDateFormat(String pattern) {
		dateFormat = new SimpleDateFormat(pattern);
	}

	public long getNow() {
		return System.currentTimeMillis();
	}

	public String Date(long ticks) {
		return dateFormat.format(new java.util.Date(ticks));
	}
}
