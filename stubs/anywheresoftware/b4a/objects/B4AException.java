/*
 * Stand-in for the exception wrapper of B4A's Core library (outside code that no registry serves),
 * written for this project from its callers: what LastException gives.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
	@Override
	public String toString() {
		return String.valueOf(getObject());
	}
}
