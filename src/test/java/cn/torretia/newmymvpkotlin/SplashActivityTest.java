/*
 * Drives the splash screen under Robolectric and checks where it goes next. It goes to the main
 * screen when the server answers, and also when no server can be reached. It goes to the number
 * lock screen once a lock code is stored and the lock option is on. The helper next pumps the main
 * looper until an activity start appears. The @After hook restarts the server, so a changed server
 * property does not carry into later tests.
 */
package cn.torretia.newmymvpkotlin;

import android.content.Intent;

import cn.torretia.newmymvpkotlin.activity.NumberLockActivity;
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType;
import cn.torretia.newmymvpkotlin.config.PreferenceConfig;
import cn.torretia.newmymvpkotlin.tool.MyUtils;
import cn.torretia.stubserver.AppServerStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Runs the splash until it starts the next screen. */
    static Intent next(SplashActivity splash) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds. Sleeping between idles gives background
        // requests time to post their answers to the main looper.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(splash).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @After
    public void serverBack() {
        AppServerStub.start();
    }

    @Test
    public void fetchesTheAdPlacesAndGoesToTheMainScreen() throws Exception {
        AppServerStub.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent started = next(splash);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNotNull(AdvertDataType.INSTANCE.getAdvertData("Lock"));
    }

    @Test
    public void goesToTheMainScreenWhenTheServerCantBeReached() throws Exception {
        // Every request now fails on a port nothing listens on; serverBack restores the server
        // afterwards.
        System.setProperty(AppServerStub.PROPERTY, "http://127.0.0.1:1/");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent started = next(splash);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void asksForTheNumberLockFirstWhenItIsOn() throws Exception {
        AppServerStub.start();
        // With the lock option on but no code stored yet, the splash still goes to the main
        // screen. Storing a code under cipher_number is what makes it ask for the number lock.
        MyUtils.setOpenNumLockWindow(true);
        Intent started = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        PreferenceConfig.setKeyValue("cipher_number", "2580");
        started = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(NumberLockActivity.class.getName(), started.getComponent().getClassName());
    }
}
