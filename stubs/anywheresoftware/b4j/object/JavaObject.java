/*
 * Stand-in for JavaObject of B4A's JavaObject library (outside code that no registry serves),
 * written for this project from its callers: calls Java members by name through reflection.
 */
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Wraps the BA's Android context. */
	public JavaObject InitializeContext(BA ba) {
		setObject(ba.context);
		return this;
	}

	/** Wraps a class, so that RunMethod and GetField reach its static members. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	private Class<?> targetClass() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}

	/** Runs the public method whose parameters fit the arguments; null stands for no arguments. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : targetClass().getMethods()) {
			if (m.getName().equals(name) && fits(m.getParameterTypes(), a)) {
				if (!Modifier.isPublic(m.getDeclaringClass().getModifiers()))
					m.setAccessible(true);
				try {
					return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : getObject(), a);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		}
		throw new NoSuchMethodException(targetClass().getName() + "." + name);
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
			if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i]))
				return false;
		}
		return true;
	}

	public Object GetField(String name) throws Exception {
		return targetClass().getField(name).get(getObject() instanceof Class ? null : getObject());
	}

	/**
	 * An object of the interface whose calls raise eventName_Event(MethodName, Args) on the BA. A
	 * method with a result gets what the sub returns, or defaultReturn when it returns nothing.
	 */
	public Object CreateEvent(final BA ba, final String interfaceName, String eventName, final Object defaultReturn)
			throws ClassNotFoundException {
		final String sub = eventName.toLowerCase(BA.cul) + "_event";
		Class<?> type = Class.forName(interfaceName);
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getDeclaringClass() == Object.class) {
					switch (method.getName()) {
					case "equals":
						return proxy == args[0];
					case "hashCode":
						return System.identityHashCode(proxy);
					default:
						return interfaceName + "@" + Integer.toHexString(System.identityHashCode(proxy));
					}
				}
				Object r = ba.raiseEvent2(proxy, false, sub, false, method.getName(), args == null ? new Object[0] : args);
				return method.getReturnType() == void.class ? null : r != null ? r : defaultReturn;
			}
		});
	}
}
