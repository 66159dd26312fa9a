/*
 * Stand-in for the Reflection library used by B4A apps (outside code that no registry serves),
 * written for this project from its callers: runs methods of Target by name.
 */
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;

import anywheresoftware.b4a.BA;

import java.lang.invoke.MethodType;

public class Reflection {
	public Object Target;

	public Activity GetActivity(BA ba) {
		return (Activity) ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	/** Runs a method of one parameter, of a type named like "java.lang.int", given as text. */
	public Object RunMethod2(String method, String param, String type) throws Exception {
		Class<?> t = typeNamed(type);
		Object value = t == String.class ? param
				: MethodType.methodType(t).wrap().returnType().getMethod("valueOf", String.class).invoke(null, param);
		return Target.getClass().getMethod(method, t).invoke(Target, value);
	}

	private static Class<?> typeNamed(String type) throws ClassNotFoundException {
		for (Class<?> p : new Class<?>[] { int.class, long.class, float.class, double.class, boolean.class, short.class, byte.class })
			if (type.equals("java.lang." + p.getName()))
				return p;
		return Class.forName(type);
	}
}
