package cn.torretia.newmymvpkotlin.base;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.torretia.newmymvpkotlin.databinding.ItemChildDiaryBinding;
import cn.torretia.newmymvpkotlin.eventbustool.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    public static class ListeningFragment extends BaseFragment<ItemChildDiaryBinding> {
        final List<String> events = new ArrayList<>();

        @Override
        public void initData() {
            getBinding().tvDiaryMood.setText("ready");
        }

        @Override
        public void eventData(@NotNull Object data, @NotNull String postName, @NotNull String sendName, int eventNumber) {
            events.add(data + "/" + sendName + "/" + eventNumber);
        }
    }

    @Test
    public void postReachesRegisteredFragmentOnly() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListeningFragment fragment = new ListeningFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("ready", fragment.getBinding().tvDiaryMood.getText().toString());

        String name = ListeningFragment.class.getName();
        EventBus.postData(1, name, true, "NumberLockActivity", 101);
        EventBus.postData(2, "some.OtherClass", true);
        assertEquals(List.of("1/NumberLockActivity/101"), fragment.events);

        // a post that is not urgent arrives on the main thread's next turn
        EventBus.postData(3, name, false);
        assertEquals(1, fragment.events.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3//0", fragment.events.get(1));

        EventBus.postData(4, name, false);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        EventBus.postData(5, name, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fragment.events.size());
        assertTrue(fragment.events.get(0).startsWith("1/"));
    }
}
