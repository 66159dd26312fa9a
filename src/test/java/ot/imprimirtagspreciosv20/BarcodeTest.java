/*
 * Checks every pixel of each drawn 580 by 110 barcode against ZXing's encoding of the expected
 * content at the same size, black for a bar and white elsewhere. main is started first so that
 * main.processBA exists for each drawer's _initialize.
 */
package ot.imprimirtagspreciosv20;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {
	@Before
	public void startApp() {
		Robolectric.buildActivity(main.class).setup();
	}

	private static void assertBars(CanvasWrapper.BitmapWrapper drawn, String content, BarcodeFormat format) throws Exception {
		Bitmap bmp = drawn.getObject();
		assertEquals(580, bmp.getWidth());
		assertEquals(110, bmp.getHeight());
		BitMatrix bars = new MultiFormatWriter().encode(content, format, 580, 110);
		for (int x = 0; x < 580; x++)
			for (int y = 0; y < 110; y++)
				assertEquals(bars.get(x, y) ? 0xFF000000 : 0xFFFFFFFF, bmp.getPixel(x, y));
	}

	@Test
	public void code128DrawsItsBars() throws Exception {
		code128 c = new code128();
		c._initialize(main.processBA);
		assertBars(c._drawcode128("ABC-12345"), "ABC-12345", BarcodeFormat.CODE_128);
	}

	@Test
	public void ean13DrawsItsBarsWithTheCheckDigit() throws Exception {
		ean13 c = new ean13();
		c._initialize(main.processBA);
		assertBars(c._drawean13("400638133393"), "4006381333931", BarcodeFormat.EAN_13);
		assertBars(c._drawean13("4006381333931"), "4006381333931", BarcodeFormat.EAN_13);
	}

	@Test
	public void ean8DrawsItsBarsWithTheCheckDigit() throws Exception {
		ean8 c = new ean8();
		c._initialize(main.processBA);
		assertBars(c._drawean8("9638507"), "96385074", BarcodeFormat.EAN_8);
		assertBars(c._drawean8("96385074"), "96385074", BarcodeFormat.EAN_8);
	}

	@Test
	public void checkDigitRules() {
		ean13 e13 = new ean13();
		// EAN-13 weights the twelve digits 1, 3, 1, 3 from the left: 4+0+3+1+3+9 = 20 plus 3 ×
		// (0+6+8+3+3+3) = 69 gives 89, and 10 − 9 = 1 is the check digit.
		assertEquals("4006381333931", e13.Ean13CheckSum("400638133393"));
		// With the last digit 0 instead of 3 the weighted sum drops to 80, which ends in 0, so the
		// check digit is 0 rather than 10.
		assertEquals("4006381333900", e13.Ean13CheckSum("400638133390"));
		assertEquals("4006381333931", e13.Ean13CheckSum("4006381333931"));
		ean8 e8 = new ean8();
		// EAN-8 weights the seven digits 3, 1, 3 from the left: 27+6+9+8+15+0+21 = 86 gives check
		// digit 4; for 1234567 the sum 60 gives 0.
		assertEquals("96385074", e8.Ean8CheckSum("9638507"));
		assertEquals("12345670", e8.Ean8CheckSum("1234567"));
		assertEquals("96385074", e8.Ean8CheckSum("96385074"));
	}
}
