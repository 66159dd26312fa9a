/*
 * Stand-in for the Regex keyword of B4A's Core library (outside code that no registry serves),
 * written for this project from its callers.
 */
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
	public String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}

	/** True when the whole text matches. */
	public boolean IsMatch(String pattern, String text) {
		return Pattern.matches(pattern, text);
	}
}
