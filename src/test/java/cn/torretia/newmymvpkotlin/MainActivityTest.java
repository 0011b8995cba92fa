/*
 * Launches the main screen under Robolectric and checks three things: the two tab labels, that the
 * first fragment starts added and shown, and that tapping the second tab hides it.
 */
package cn.torretia.newmymvpkotlin;

import android.widget.TextView;

import cn.torretia.stubserver.AppServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchesWithBothTabs() {
        AppServerStub.start(); // the 我的 tab asks the server for its share data
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("日记", ((TextView) activity.findViewById(R.id.tv_tab_diary)).getText().toString());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.tv_tab_my)).getText().toString());
        // Fragment 0 is the first tab's page, and it must be both added and visible before any tab
        // is tapped.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isAdded() && !activity.getSupportFragmentManager().getFragments().get(0).isHidden());
        activity.findViewById(R.id.tv_tab_my).performClick();
        // Switching tabs hides the first fragment rather than removing it, which is why it can
        // still be read at index 0.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isHidden());
    }
}
