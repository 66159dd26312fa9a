/*
 * Stand-in for Common, the keywords of B4A's Core library (outside code that no registry serves),
 * written for this project from its callers.
 */
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final DateTime DateTime = new DateTime();
	public static final Regex Regex = new Regex();
	public static final ApplicationWrapper Application = new ApplicationWrapper();

	public static class ApplicationWrapper {
		public String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}

	/** What a caller gets from a resumable sub: done or not, and the value it returned. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
		public boolean getCompleted() {
			return getObject().completed;
		}

		public Object getReturnValue() {
			return getObject().returnValue;
		}
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	/** Shows the message in a dialog on the BA's activity. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject((ba.processBA != null ? ba.processBA : ba).lastException);
		return e;
	}

	/** Resumes the sub on the main thread after ms milliseconds. */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, ms);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		rs.returnValue = value;
		rs.completed = true;
	}

	/** The component's sub: a class instance's, or a module's static one when the component is a Class. */
	private static Method findSub(Object component, String sub) {
		Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
		String name = "_" + sub.toLowerCase(BA.cul);
		for (Method m : c.getMethods())
			if (m.getName().equals(name))
				return m;
		return null;
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		return findSub(component, sub) != null;
	}

	private static void callSubDelayed(final Object component, final String sub, final Object... args) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					findSub(component, sub).invoke(component instanceof Class ? null : component, args);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callSubDelayed(component, sub);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		callSubDelayed(component, sub, arg);
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		callSubDelayed(component, sub, arg1, arg2);
	}
}
