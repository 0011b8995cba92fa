/*
 * Shared helpers: waiting on the main looper for a condition, and clearing FileProvider's static
 * cache of path roots between tests.
 */
package cn.torretia.newmymvpkotlin;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** Helpers the tests share. */
public final class TestSupport {

    /** Runs the main looper (server answers reach their callbacks there) until done, at most 5 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms give about five seconds. The final assert fails the test if done is
        // still false.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** FileProvider keeps the first test's folders for the whole JVM; each test needs folders of its own. */
    public static void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field, so it is reached by reflection; get(null) reads it
        // without an instance.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
