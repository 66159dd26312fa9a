/*
 * Stand-in for CanvasWrapper of B4A's Core library (outside code that no registry serves), written
 * for this project from its callers: only its bitmap wrapper is used.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
