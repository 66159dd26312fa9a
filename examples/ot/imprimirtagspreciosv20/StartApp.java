package ot.imprimirtagspreciosv20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app: main, run under Robolectric, its host here. Prints the settings and the language
 * that main loaded. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(main.class).setup();
		System.out.println("main started in " + main.processBA.context.getPackageName());
		System.out.println("server " + main._sservidor + ", database " + main._sbase + ", query " + main._squeryproductos
				+ ", user " + main._susuario + ", access type " + main._stipoacceso + ", EAN-13 check " + main._svalidarean13
				+ ", print type " + main._stipoimpresion);
		System.out.println("language " + main._sidioma + ": " + main._simi1 + " / " + main._simi2 + " / " + main._simi3
				+ " / " + main._simi4 + " / " + main._simi5);
		System.out.println("fields " + String.join(" | ", main._icampos));
	}
}
