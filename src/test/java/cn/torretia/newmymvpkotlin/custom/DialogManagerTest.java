package cn.torretia.newmymvpkotlin.custom;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import cn.torretia.newmymvpkotlin.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {
    private AppCompatActivity activity;
    private final List<String> got = new ArrayList<>();
    private final DialogManager.OnDialogListeners listener = new DialogManager.OnDialogListeners() {
        @Override
        public void clickFirm(Object object) {
            got.add("firm " + object);
        }

        @Override
        public void clickCancel(Object object) {
            got.add("cancel");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private AlertDialog pick(int year, int month, int day) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_year)).setValue(year);
        ((NumberPicker) dialog.findViewById(R.id.np_month)).setValue(month);
        ((NumberPicker) dialog.findViewById(R.id.np_day)).setValue(day);
        return dialog;
    }

    private void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickersGiveTheirFormats() {
        DialogManager.addTime(activity, listener);
        AlertDialog date = pick(2023, 2, 31);
        press(date, DialogInterface.BUTTON_POSITIVE);

        DialogManager.addTime(activity, listener);
        press(pick(2024, 11, 5), DialogInterface.BUTTON_POSITIVE);

        DialogManager.CalendarTime(activity, listener);
        AlertDialog month = pick(2024, 3, 9);
        assertEquals(View.GONE, month.findViewById(R.id.np_day).getVisibility());
        press(month, DialogInterface.BUTTON_POSITIVE);

        DialogManager.YearTime(activity, listener);
        AlertDialog year = pick(2019, 7, 1);
        assertEquals(View.GONE, year.findViewById(R.id.np_month).getVisibility());
        press(year, DialogInterface.BUTTON_POSITIVE);

        DialogManager.YearTime(activity, listener);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);

        // 31 February 2023 is held to the month's last day
        assertEquals(List.of("firm 2023-02-28", "firm 2024-11-05", "firm 2024年03月", "firm 2019", "cancel"), got);
    }

    @Test
    public void finishDialogConfirms() {
        DialogManager.showFinishDialog(activity, "买菜", new DialogManager.OnConfirmManualListener() {
            @Override
            public void confirm() {
                got.add("confirm");
            }

            @Override
            public void tryOut() {
                got.add("tryOut");
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("买菜", shadowOf(dialog).getMessage().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("confirm"), got);
    }
}
