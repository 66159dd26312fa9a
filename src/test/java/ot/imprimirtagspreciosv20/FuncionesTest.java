/*
 * Runs funciones' helpers against a started main, with main.processBA as their BA, and checks
 * their results through Robolectric shadows of files, dialogs, sounds, the window and Wi-Fi.
 * Settings come from a ten-line text file in the app's files folder and land in main's static
 * globals.
 */
package ot.imprimirtagspreciosv20;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class FuncionesTest {
	private main activity;
	private BA ba;

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(main.class).setup().get();
		ba = main.processBA;
	}

	@Test
	public void settingsFileOrDefaults() throws Exception {
		File settings = new File(activity.getFilesDir(), "impresiontagsprecios37.txt");
		// Lines in order: server, database, product query, user, password, access type, EAN-13
		// check, print type, language and the comma-separated fields.
		Files.write(settings.toPath(), Arrays.asList("localhost", "tienda", "vProd", "u", "p", "4", "false", "2", "2", "A,B,C"));
		funciones._cargarparametros(ba);
		assertEquals("localhost", main._sservidor);
		assertEquals("4", main._stipoacceso);
		assertEquals(false, main._svalidarean13);
		assertEquals(2, main._stipoimpresion);
		// Language 2 switches the strings away from the Spanish defaults, and the connection list
		// is filled up to its last index, 13.
		assertEquals("更新價格和產品", main._simi1);
		assertEquals("Tienda Ejemplo csv", main._sispconexion[13]);
		assertArrayEquals(new String[] { "A", "B", "C" }, main._icampos);

		// A print type of "dos" is not a number, so the whole load falls back to the defaults: the
		// default server, the Spanish strings and two default fields come back instead of "A".
		Files.write(settings.toPath(), Arrays.asList("localhost", "tienda", "vProd", "u", "p", "4", "false", "dos", "2", "A"));
		funciones._cargarparametros(ba);
		assertEquals("192.168.1.40", main._sservidor);
		assertEquals("Actualizar Productos", main._simi1);
		assertEquals("Básico QR Horizontal", main._sisptipoimpresion[1]);
		assertEquals(2, main._icampos.length);
	}

	@Test
	public void dates() throws Exception {
		assertEquals("20240315", funciones._dateaccess(ba, "2024-03-15"));
		assertEquals("20240315", funciones._datesql2(ba, "2024-03-15"));
		assertEquals("20240315", funciones._datesql(ba, "15/03/2024"));
		// An empty date gives today's date in yyyyMMdd form.
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), funciones._datesql(ba, ""));
		assertEquals("15/03/2024", funciones._datetxt(ba, "20240315"));
		// Input too short for a yyyyMMdd date gives an empty string, and the
		// StringIndexOutOfBoundsException is kept as the last exception.
		assertEquals("", funciones._datetxt(ba, "2024"));
		assertTrue(Common.LastException(ba).getObject() instanceof StringIndexOutOfBoundsException);
	}

	@Test
	public void filesListOrMessage() throws Exception {
		File folder = new File(activity.getFilesDir(), "import");
		folder.mkdirs();
		for (String name : new String[] { "b.TXT", "c.xls", "a.txt", "d.csv", "e.xlsx" })
			new File(folder, name).createNewFile();
		// Patterns match without regard to case, so b.TXT counts as *.txt, while the .csv and
		// .xlsx files are left out; the result comes back sorted by name.
		List found = funciones._fileslist(ba, folder.getPath(), "*.txt,*.xls", true, true);
		assertEquals(Arrays.asList("a.txt", "b.TXT", "c.xls"), found.getObject());

		// A missing folder gives an empty list and shows an alert asking for a valid folder.
		assertEquals(0, funciones._fileslist(ba, folder.getPath() + "/none", "*.txt", true, true).getSize());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Se debe ingresar una carpeta válida.", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void logLinesAppended() throws Exception {
		funciones._pdalog(ba, "uno");
		funciones._pdalog(ba, "dos");
		String log = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "logs.txt").toPath()),
				StandardCharsets.UTF_8);
		// Each line is a dd/MM/yyyy HH:mm:ss time stamp, a comma and the text, ended by CRLF,
		// appended in call order.
		String line = "\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d,";
		assertTrue(log, Pattern.matches(line + "uno\r\n" + line + "dos\r\n", log));
	}

	private int plays(SoundPoolWrapper pool, String file) {
		return shadowOf(pool.getObject()).getPathPlaybacks(new File(activity.getCacheDir(), file).getPath()).size();
	}

	@Test
	public void soundsPlayOnceLoaded() throws Exception {
		funciones._berror(ba);
		funciones._bconfirmacion(ba);
		funciones._balerta(ba);
		// Counts are taken before idling; the first calls only play once their sounds have loaded,
		// which the 500 ms of idling allows.
		int[] before = { plays(funciones._sp, "error.ogg"), plays(funciones._sp2, "confirmacion.ogg"), plays(funciones._sp3, "overheat.ogg") };
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(before[0] + 1, plays(funciones._sp, "error.ogg"));
		assertEquals(before[1] + 1, plays(funciones._sp2, "confirmacion.ogg"));
		assertEquals(before[2] + 1, plays(funciones._sp3, "overheat.ogg"));
		// With the sound already loaded, a further call plays at once without idling.
		funciones._berror(ba);
		assertEquals(before[0] + 2, plays(funciones._sp, "error.ogg"));
	}

	@Test
	public void keepScreenOnSetsAndClearsTheFlag() throws Exception {
		funciones._keepscreenon(ba, true);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		funciones._keepscreenon(ba, false);
		assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void wifiInfoReturned() throws Exception {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		// The resumable sub completes without waiting and returns the Wi-Fi manager's connection
		// info wrapped in a JavaObject.
		Common.ResumableSubWrapper rs = funciones._getwifiinfo(ba);
		assertTrue(rs.getCompleted());
		assertSame(info, ((JavaObject) rs.getReturnValue()).getObject());
	}
}
