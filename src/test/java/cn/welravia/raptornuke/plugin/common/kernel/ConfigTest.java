/*
 * Checks that Config reads its values from the properties on the test classpath and that
 * ByteArrayMaker sizes its buffer from them, and that a separately loaded Config without that file
 * falls back to built-in defaults.
 */
package cn.welravia.raptornuke.plugin.common.kernel;

import static org.junit.Assert.assertEquals;

import cn.welravia.raptornuke.plugin.common.util.ByteArrayMaker;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

public class ConfigTest {

	@Test
	public void readsConfigPropAndSizesByteArrayMakerFromIt() {
		Config config = Config.getInstance();
		assertEquals("64", config.getByteArrayMakerInitialSize());
		assertEquals("session", config.getZkThemeStoreType());
		assertEquals("zkfontsize", config.getZkFontSizeCookieKey());
		// An anonymous subclass lets the test read the protected buf field from its initializer.
		new ByteArrayMaker() {
			{
				assertEquals(64, buf.length);
			}
		};
	}

	@Test
	public void givesDefaultsWithoutConfigProp() throws Exception {
		URL classes = Config.class.getProtectionDomain().getCodeSource().getLocation();
		// A loader with a null parent and only Config's own code location makes a second copy of
		// the Config class, separate from the one above; reflection is needed because that class
		// differs from the one the test was compiled against.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { classes }, null)) {
			Class<?> type = loader.loadClass(Config.class.getName());
			Object config = type.getMethod("getInstance").invoke(null);
			assertEquals("8000", type.getMethod("getByteArrayMakerInitialSize").invoke(config));
			assertEquals(false, type.getMethod("isPortlet").invoke(config));
			assertEquals("", type.getMethod("getCustomizeValue", String.class).invoke(config, "X"));
		}
	}
}
