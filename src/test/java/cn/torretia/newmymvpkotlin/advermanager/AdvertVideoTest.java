/*
 * Checks that AdvertVideo, asked for Open while AdvertDataType holds a single entry carrying Lock,
 * never calls its reward callback and shows the no-video toast instead.
 */
package cn.torretia.newmymvpkotlin.advermanager;

import cn.torretia.newmymvpkotlin.MainActivity;
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdvertVideoTest {

    @Test
    public void noRewardWithoutAnAdPlace() {
        // Replaces the app-wide advert list with one AdvertData carrying Lock, so that nothing
        // matches Open.
        AdvertDataType.INSTANCE.setAdvertDataList(List.of(new AdvertData("2", "Lock", "5000001", "880000002")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Boolean> rewards = new ArrayList<>();

        // Every reward result is appended to rewards, so an empty list after idling means the
        // callback never ran.
        new AdvertVideo(activity, rewards::add).showAdvertVideo("Open");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), rewards);
        assertEquals("暂无视频，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
