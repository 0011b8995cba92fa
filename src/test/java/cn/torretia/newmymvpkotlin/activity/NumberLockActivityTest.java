/*
 * Tests NumberLockActivity in both of its roles. Started with isSetting, it collects a four-digit
 * code twice and, only when the two entries match, stores the code through MyUtils and turns the
 * lock window on. Started without extras, it asks for the stored code and opens MainActivity only
 * when the code matches. The setting half must run first because the lock half checks against the
 * code it saved.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.torretia.newmymvpkotlin.MainActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.tool.MyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NumberLockActivityTest {

    /**
     * Each character is pressed separately on the first view whose text contains it, so a label
     * such as 删除 is typed one character at a time, with 删 and then 除 each pressing the first key
     * that contains that character.
     */
    private static void type(NumberLockActivity activity, String keys) {
        for (char c : keys.toCharArray()) {
            ArrayList<View> found = new ArrayList<>();
            activity.getBinding().numLock.findViewsWithText(found, String.valueOf(c), View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
    }

    /**
     * The prompt line is the only state the test reads back from the screen.
     */
    private static String state(NumberLockActivity activity) {
        return activity.getBinding().tvInputState.getText().toString();
    }

    @Test
    public void memberSetsCodeThenLockAsksForIt() {
        AppClient.userData.setStatus("2");
        // as MyFragment's 修改密码 starts it
        Intent setting = new Intent(AppClient.appContext, NumberLockActivity.class).putExtra("isSetting", true);
        NumberLockActivity set = Robolectric.buildActivity(NumberLockActivity.class, setting).setup().get();
        assertEquals("请设置4位数字密码", state(set));
        type(set, "1234");
        assertEquals("请再次输入密码", state(set));
        type(set, "1235");
        assertEquals("两次输入不一致，请重新设置", state(set));
        // A mismatched confirmation stores no code and leaves the lock window off.
        assertEquals("", MyUtils.getNumLockPassword());
        assertFalse(MyUtils.isOpenNumLockWindow());
        type(set, "2580");
        type(set, "25809");
        type(set, "删除");
        type(set, "0");
        type(set, "2580");
        // Once a code is accepted the setting screen closes, and MyUtils holds that code with the
        // lock window enabled.
        assertTrue(set.isFinishing());
        assertEquals("2580", MyUtils.getNumLockPassword());
        assertTrue(MyUtils.isOpenNumLockWindow());

        // Without the isSetting extra the same activity checks input against the stored code: a
        // wrong code starts nothing and keeps the screen open, while the right one starts
        // MainActivity and finishes.
        NumberLockActivity lock = Robolectric.buildActivity(NumberLockActivity.class).setup().get();
        assertEquals("请输入密码", state(lock));
        type(lock, "1234");
        assertEquals("密码错误，请重新输入", state(lock));
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertFalse(lock.isFinishing());
        type(lock, "2580");
        assertEquals(MainActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }
}
