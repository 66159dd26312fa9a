/*
 * Starting main with no settings file loads the defaults: processBA has the activity as its
 * context, language 1 selects the Spanish strings, and the fields hold two default entries.
 */
package ot.imprimirtagspreciosv20;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void startLoadsTheDefaultSettingsInSpanish() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		assertSame(activity, main.processBA.context);
		assertEquals("192.168.1.40", main._sservidor);
		assertEquals(1, main._sidioma);
		assertEquals("Actualizar Productos", main._simi1);
		assertArrayEquals(new String[] { "Comercio Demo", "¡¡¡ OFERTA !!!" }, main._icampos);
	}
}
