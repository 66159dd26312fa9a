/*
 * Stand-in for List of B4A's Core library (outside code that no registry serves), written for this
 * project from its callers: a wrapper of java.util.List.
 */
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;
import java.util.Comparator;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class List extends AbsObjectWrapper<java.util.List> {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public int getSize() {
		return getObject().size();
	}

	/** Sorts the items by their text, ignoring case. */
	public void SortCaseInsensitive(boolean ascending) {
		Comparator<Object> byText = (a, b) -> String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
		getObject().sort(ascending ? byText : byText.reversed());
	}
}
