/*
 * Tests PersonalActivity's edit-then-submit flow. Each row opens a dialog: a sheet for sex, a text
 * input for height and both weights, and year, month and day pickers for the birthday. A chosen
 * value appears on the screen at once but is stored only when submit is pressed. A second instance
 * built before submit still shows unset values, and one built after shows the same five values, so
 * storage happens on submit and is read back on the next visit.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.databinding.ActivityPersonalBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    /**
     * Taps the row, writes number into the AlertDialog's custom EditText and confirms, then idles
     * so that the row's text has been updated before the caller reads it.
     */
    private static void enter(View row, String number) {
        row.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the five displayed values in a fixed order, so that two screens can be compared as
     * one joined string.
     */
    private static String[] shown(ActivityPersonalBinding b) {
        return new String[]{b.bmiSexName.getText().toString(), b.bmiHeightCm.getText().toString(),
                b.bmiWeightKg.getText().toString(), b.bmiBirthdayDate.getText().toString(),
                b.bmiWeightTarget.getText().toString()};
    }

    @Test
    public void changedDataSubmittedShowsOnNextVisit() {
        PersonalActivity first = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        ActivityPersonalBinding b = first.getBinding();
        assertEquals("未设置", b.bmiHeightCm.getText().toString());

        b.bmiSex.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // The sex sheet is searched by text across its whole decor view, and the first view
        // containing 女 is clicked.
        sheet.getWindow().getDecorView().findViewsWithText(found, "女", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        enter(b.bmiSexHeight, "165");
        enter(b.bmiSexWeight, "58.5");
        enter(b.bmiTargetWeight, "");   // empty input keeps the value unset
        enter(b.bmiTargetWeight, "52");
        b.bmiBirthday.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_year)).setValue(1995);
        ((NumberPicker) picker.findViewById(R.id.np_month)).setValue(2);
        ((NumberPicker) picker.findViewById(R.id.np_day)).setValue(28);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Units are added on display: 165 shows as 165 cm and 58.5 as 58.5 kg, and picks of 1995,
        // 2 and 28 show as 1995-02-28.
        String[] expected = {"女", "165 cm", "58.5 kg", "1995-02-28", "52 kg"};
        assertEquals(String.join("|", expected), String.join("|", shown(b)));

        // leaving without submit keeps nothing
        PersonalActivity unsaved = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals("未设置", unsaved.getBinding().bmiSexName.getText().toString());

        // Submit stores the values, shows a toast and finishes the first screen; a fresh screen
        // then shows exactly what was entered.
        b.submitBtn.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        PersonalActivity again = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals(String.join("|", expected), String.join("|", shown(again.getBinding())));
    }
}
