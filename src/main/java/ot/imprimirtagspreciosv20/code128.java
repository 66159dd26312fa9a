/*
 * Renders a string as a Code 128 barcode bitmap for B4A callers. _initialize must run first,
 * because it sets up the BA context and points _nativeme at this instance. _drawcode128 then
 * reaches drawCode128 by reflection, which fixes the image at 580 by 110 pixels. encodeAsBitmap
 * has ZXing build the bar matrix and copies it into the bitmap pixel by pixel.
 */
package ot.imprimirtagspreciosv20;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Method;
import java.util.HashMap;

public class code128 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so the sub lookup table is loaded once and shared by every instance of the class.
	 */
	private static HashMap<String, Method> htSubs;
	
	public  Common __c = null;
	public  JavaObject _nativeme = null;
	public  dateutils _dateutils = null;
	public  main _main = null;
	public  config _config = null;
	public  funciones _funciones = null;
	public  mailparser _mailparser = null;
	public  productos _productos = null;
	public  starter _starter = null;
	public  b4xcollections _b4xcollections = null;
	public  httputils2service _httputils2service = null;
	public  xuiviewsutils _xuiviewsutils = null;

	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "ot.imprimirtagspreciosv20.code128");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}

		}
		// In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
		// through the BA context.
		if (BA.isShellModeRuntimeCheck(this.ba))
			getClass().getMethod("_class_globals", code128.class).invoke(this, new Object[] {null});
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}

 
	public String  _class_globals() throws Exception{
_nativeme = new JavaObject();
return "";
}
// Calls drawCode128 on this instance through the wrapped JavaObject
public CanvasWrapper.BitmapWrapper  _drawcode128(String _v) throws Exception{
return (CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_nativeme.RunMethod("drawCode128",new Object[]{(Object)(_v)}))));
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
// This must come after innerInitialize, because class_globals assigns a fresh empty JavaObject to
// _nativeme and would replace this wrapper.
_nativeme = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Records the sender and reports that no sub is handled here.
return BA.SubDelegator.SubNotFound;
}
public Bitmap  drawCode128(String _v){
return encodeAsBitmap(_v,580,110);
}
public Bitmap  encodeAsBitmap(String _contents,int _img_width,int _img_height){
MultiFormatWriter _iwriter = new MultiFormatWriter();
BitMatrix _result;
try {
// ZXing scales the symbol to the requested width and height, so the matrix has one entry for each
// bitmap pixel read below.
_result = _iwriter.encode(_contents,BarcodeFormat.CODE_128,_img_width,_img_height);
 } 
       catch (WriterException _e) {
_e.printStackTrace();
_result = null;
 }
// RGB_565 stores no alpha, and the opaque black and white written below need none.
Bitmap _bmp = Bitmap.createBitmap(_img_width,_img_height,Bitmap.Config.RGB_565);
for (int _x = 0; _x < _img_width; _x++) {
for (int _y = 0; _y < _img_height; _y++) {
// black for bars, white for spaces
_bmp.setPixel(_x,_y,_result.get(_x,_y) ? 0xFF000000 : 0xFFFFFFFF);
 }
 }
return _bmp;
}
}
