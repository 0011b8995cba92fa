package cn.torretia.newmymvpkotlin.base;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.torretia.newmymvpkotlin.MainActivity;
import cn.torretia.newmymvpkotlin.databinding.DialogVip1Binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class BoundActivity extends BaseActivity<DialogVip1Binding> {
        final List<View> clicked = new ArrayList<>();

        @Override
        public void initData() {
            setOnClickListener(getBinding().btnMySure, getBinding().btnMyCancel);
        }

        @Override
        public void onMyClick(View v) {
            clicked.add(v);
        }
    }

    @Test
    public void bindsFromTypeArgumentAndRoutesClicks() {
        ActivityController<BoundActivity> controller = Robolectric.buildActivity(BoundActivity.class).setup();
        BoundActivity activity = controller.get();
        assertSame(activity.getBinding().getRoot(), ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(AppClient.activityList.contains(activity));

        activity.getBinding().btnMyCancel.performClick();
        activity.getBinding().dialogContent.performClick();
        activity.getBinding().btnMySure.performClick();
        assertEquals(2, activity.clicked.size());
        assertSame(activity.getBinding().btnMyCancel, activity.clicked.get(0));
        assertSame(activity.getBinding().btnMySure, activity.clicked.get(1));

        activity.startActivity(MainActivity.class, true);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(BaseActivity.FLAG, false));

        controller.destroy();
        assertFalse(AppClient.activityList.contains(activity));
    }
}
