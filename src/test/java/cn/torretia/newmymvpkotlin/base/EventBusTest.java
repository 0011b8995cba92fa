package cn.torretia.newmymvpkotlin.base;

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
        EventBus.postData(2, "some.OtherClass", true, "", 0);
        assertEquals(List.of("1/NumberLockActivity/101"), fragment.events);

        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        EventBus.postData(5, name, true, "", 0);
        assertEquals(1, fragment.events.size());
    }
}
