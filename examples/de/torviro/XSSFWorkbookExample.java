package de.torviro;

import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * A B4A module's use of the XSSFWorkbook library: creates a workbook with two sheets and a picture,
 * saves it with write2, waits for Book_Written and reads the file back. Runs under Robolectric,
 * since the event reaches the module on the main looper. Run with:
 * mvn -q test -Dtest=XSSFWorkbookExample
 */
@RunWith(RobolectricTestRunner.class)
public class XSSFWorkbookExample {
	private static boolean written;

	public static void _book_written(boolean success, String message) {
		System.out.println("Book_Written: success " + success + (message.isEmpty() ? "" : ", " + message));
		written = true;
	}

	@Test
	public void run() throws Exception {
		BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "de.torviro.XSSFWorkbookExample");
		ba.loadHtSubs(XSSFWorkbookExample.class);

		XSSFWorkbookwrapper book = new XSSFWorkbookwrapper();
		book.Initialize2(ba, "Book");
		book.createSheet2("Precios").getObject().createRow(0).createCell(0).setCellValue("Arroz 1kg");
		book.createSheet2("Stock").getObject().createRow(0).createCell(0).setCellValue(42);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", png);
		book.addPicture(png.toByteArray(), book.getPICTURE_TYPE_PNG());
		book.write2(Common.File.getDirInternal(), "tags.xlsx");
		while (!written) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}

		XSSFWorkbookwrapper read = new XSSFWorkbookwrapper();
		read.Initialize(ba, "Book", Common.File.getDirInternal() + "/tags.xlsx");
		for (int i = 0; i < read.getNumberOfSheets(); i++) {
			XSSFSheet sheet = read.getSheetAt(i).getObject();
			System.out.println("sheet " + read.getSheetName(i) + ": A1 = " + sheet.getRow(0).getCell(0));
		}
		System.out.println("pictures: " + read.getAllPictures().size());
	}
}
