/*
 * Stand-in for IntentWrapper of B4A's Core library (outside code that no registry serves), written
 * for this project from its callers.
 */
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	/** An intent for the action, with the URI as its data unless it is null or empty. */
	public void Initialize(String action, String uri) {
		setObject(uri == null || uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
	}

	/** Texts, numbers and booleans are kept as they are and read back with the matching getter. */
	public void PutExtra(String name, Object value) {
		getObject().putExtra(name, (Serializable) value);
	}
}
