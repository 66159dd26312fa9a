/*
 * Produces an EAN-8 barcode bitmap for B4A callers. After _initialize binds _nativeme to this
 * instance, _drawean8 reaches drawEAN8 by reflection, which requests a 580 by 110 image from
 * encodeAsBitmap. There Ean8CheckSum first appends a check digit to input shorter than 8
 * characters. ZXing then encodes the digits, and the resulting matrix is copied into the bitmap
 * pixel by pixel, black for set entries.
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

public class ean8 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by all instances, so only the first one loads the sub table.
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
			this.ba = new BA(ba, this, htSubs, "ot.imprimirtagspreciosv20.ean8");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}

		}
		if (BA.isShellModeRuntimeCheck(this.ba))
			getClass().getMethod("_class_globals", ean8.class).invoke(this, new Object[] {null});
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}

 
	public String  _class_globals() throws Exception{
_nativeme = new JavaObject();
return "";
}
// Calls drawEAN8 on this instance through the wrapped JavaObject
public CanvasWrapper.BitmapWrapper  _drawean8(String _v) throws Exception{
return (CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_nativeme.RunMethod("drawEAN8",new Object[]{(Object)(_v)}))));
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
// This must come after innerInitialize, because class_globals sets _nativeme to a blank
// JavaObject.
_nativeme = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public Bitmap  drawEAN8(String _v){
return encodeAsBitmap(_v,580,110);
}
public Bitmap  encodeAsBitmap(String _contents,int _img_width,int _img_height){
// Seven-digit input gains its check digit here; eight characters go to ZXing unchanged.
String _tmpcontents = Ean8CheckSum(_contents);
MultiFormatWriter _iwriter = new MultiFormatWriter();
BitMatrix _result;
try {
_result = _iwriter.encode(_tmpcontents,BarcodeFormat.EAN_8,_img_width,_img_height);
 } 
       catch (WriterException _e) {
_e.printStackTrace();
_result = null;
 }
Bitmap _bmp = Bitmap.createBitmap(_img_width,_img_height,Bitmap.Config.RGB_565);
for (int _x = 0; _x < _img_width; _x++) {
for (int _y = 0; _y < _img_height; _y++) {
// black for bars, white for spaces
_bmp.setPixel(_x,_y,_result.get(_x,_y) ? 0xFF000000 : 0xFFFFFFFF);
 }
 }
return _bmp;
}
// Appends the EAN-8 check digit when fewer than 8 digits are given
public String  Ean8CheckSum(String _v){
int _mp = 0;
int _evensum = 0;
int _oddsum = 0;
int _tmp = 0;
int _lp = 0;
int[] _numbers = null;
_mp = _v.length();
_numbers = new int[_mp];
_evensum = (int) (0);
_oddsum = (int) (0);
_lp = (int) (0);
// Input of 8 or more characters skips the calculation and is returned as given.
if (_v.length()<8) { 
{
final int step8 = 1;
final int limit8 = _mp;
for (_lp = (int) (1); (step8 > 0 && _lp <= limit8) || (step8 < 0 && _lp >= limit8); _lp = ((int)(0 + _lp + step8))) {
// Each character is parsed alone, so a non-digit throws NumberFormatException.
_tmp = Integer.parseInt(_v.substring((int) (_lp-1),_lp));
_numbers[(int) (_lp-1)] = _tmp;
 }
};
// Indices 0 through 6 are read, so exactly 7 digits are expected. Unlike EAN-13, the even-index
// digits are the ones weighted by 3.
_evensum = (int) (_numbers[(int) (0)]+_numbers[(int) (2)]+_numbers[(int) (4)]+_numbers[(int) (6)]);
_oddsum = (int) (_numbers[(int) (1)]+_numbers[(int) (3)]+_numbers[(int) (5)]);
// Example: 9638507 gives an even sum of 24 and an odd sum of 14. Then 24*3+14 = 86 and 86 % 10 =
// 6, so the check digit is 4 and the result is 96385074.
_lp = (int) (10-((_evensum*3+_oddsum)%10));
// A weighted sum that is a multiple of 10 yields 10 here, which must become the single digit 0.
if (_lp==10) { 
_lp = (int) (0);
 };
 };
return (_v.length()<8) ? _v+_lp : _v;
}
}
