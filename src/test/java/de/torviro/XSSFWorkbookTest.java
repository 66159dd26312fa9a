/*
 * Saves workbooks built through XSSFWorkbookwrapper, with this class as the calling module, then
 * checks the Book_Written event and the file read back. The event is posted to the main looper, so
 * waitForWritten pumps that looper until _book_written has stored its arguments.
 */
package de.torviro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.FileNotFoundException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XSSFWorkbookTest {
	/**
	 * Static, since the BA has a null events target and so invokes its subs as static methods;
	 * module() clears it because it outlives each test.
	 */
	private static Object[] written;
	private BA ba;

	/** The calling module's sub for Initialize2(ba, "Book"). */
	public static void _book_written(boolean success, String message) {
		written = new Object[] { success, message };
	}

	@Before
	public void module() {
		written = null;
		ba = new BA(RuntimeEnvironment.getApplication(), null, null, "de.torviro.XSSFWorkbookTest");
		ba.loadHtSubs(XSSFWorkbookTest.class);
	}

	private void waitForWritten() throws InterruptedException {
		// At most 1000 rounds of 10 ms, about ten seconds; if no event comes, written stays null.
		for (int i = 0; written == null && i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void writtenWorkbookReadsBack() throws Exception {
		XSSFWorkbookwrapper book = new XSSFWorkbookwrapper();
		book.Initialize2(ba, "Book");
		book.createSheet2("Precios").getObject().createRow(0).createCell(0).setCellValue("Arroz");
		book.createSheet().getObject().createRow(2).createCell(1).setCellValue(7.5);
		book.addPicture(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, book.getPICTURE_TYPE_PNG());
		book.write2(Common.File.getDirInternal(), "t.xlsx");
		waitForWritten();
		assertEquals(true, written[0]);
		assertEquals("", written[1]);

		XSSFWorkbookwrapper read = new XSSFWorkbookwrapper();
		read.Initialize(ba, "Book", Common.File.getDirInternal() + "/t.xlsx");
		assertEquals(2, read.getNumberOfSheets());
		// The lower-case name still finds index 0, so the sheet name lookup ignores case.
		assertEquals(0, read.getSheetIndex("precios"));
		assertEquals("Arroz", read.getSheet("Precios").getObject().getRow(0).getCell(0).getStringCellValue());
		assertEquals(7.5, read.getSheetAt(1).getObject().getRow(2).getCell(1).getNumericCellValue(), 0);
		assertEquals(1, read.getAllPictures().size());
	}

	@Test
	public void missingFolderRaisesWrittenFalse() throws Exception {
		XSSFWorkbookwrapper book = new XSSFWorkbookwrapper();
		// The upper-case event name still reaches _book_written, since BA lower-cases both its sub
		// table keys and the event name it looks up.
		book.Initialize2(ba, "BOOK");
		book.createSheet();
		book.write2(Common.File.getDirInternal() + "/no/such/folder", "t.xlsx");
		waitForWritten();
		assertEquals(false, written[0]);
		// A missing folder gives success false, the exception's simple class name as the message,
		// and that exception as the module's last exception.
		assertEquals("FileNotFoundException", written[1]);
		assertTrue(Common.LastException(ba).getObject() instanceof FileNotFoundException);
	}
}
