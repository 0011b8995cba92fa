/*
 * Drives the diary editor end to end under Robolectric and checks each result in LitePal's
 * DiaryBean table. It covers typing and font, pictures, date and mood, letter paper, place and
 * weather, and the membership gate on member papers. open builds the editor with optional extras
 * and keeps its binding in b. click and idle run posted work on the main looper. shown finds the
 * view of a shown fragment by class, and pick answers the system picker. reset clears static state
 * that lives for the whole JVM before each test.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.VipActivity;
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.bean.DiaryBean;
import cn.torretia.newmymvpkotlin.config.MyConstant;
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData;
import cn.torretia.newmymvpkotlin.databinding.ActivityDairyEditBinding;
import cn.torretia.newmymvpkotlin.dialog.CommonTTypeDialog;
import cn.torretia.newmymvpkotlin.dialog.MoodSelectorDialog;
import cn.torretia.newmymvpkotlin.dialog.VipDialog1;
import cn.torretia.newmymvpkotlin.fragment.EditorBackgroundFragment;
import cn.torretia.newmymvpkotlin.fragment.FontEditFragment;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.google.gson.Gson;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static cn.torretia.newmymvpkotlin.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The editor driven as a user would: write and edit, pictures, place and weather, member papers. */
@RunWith(RobolectricTestRunner.class)
public class DiaryEditActivityTest {
    /**
     * The editor being driven and its view binding; open replaces both, so after a second open
     * they refer to the newer editor.
     */
    private DiaryEditActivity activity;
    private ActivityDairyEditBinding b;

    @Before
    public void reset() {
        // Static state shared across tests. Status "0" makes the user a non-member, and an empty
        // city and id clear any place remembered by an earlier test.
        AppClient.activityList.clear();
        AppClient.userData.setStatus("0");
        MyConstant.city = "";
        MyConstant.cityId = "";
        QWeather.clearData();
    }

    private void open(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiaryEditActivity.class);
        if (extras != null) intent.putExtras(extras);
        activity = Robolectric.buildActivity(DiaryEditActivity.class, intent).setup().get();
        b = activity.getBinding();
        // Idling after setup lets work the editor posted while being created run before the views
        // are read.
        idle();
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static void idle() {
        // Runs every message now due on the main looper; unlike TestSupport.waitFor it neither
        // sleeps nor waits for background work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    /**
     * etNewContent holds the content as a column of children: EditText pieces, with each inserted
     * picture as a view group between two of them. One picture gives 3 children, two give 5.
     */
    private EditText piece(int child) {
        return (EditText) b.etNewContent.getChildAt(child);
    }

    private void type(int child, String text) {
        piece(child).setText(text);
        piece(child).setSelection(text.length());
    }

    private <T extends Fragment> View shown(Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the view of the first attached fragment of that class, dialog fragments
            // included, and fails with the class name when none is attached.
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError(cls.getSimpleName());
    }

    private static View row(RecyclerView list, int n) {
        // RecyclerView binds only rows near the screen, so the row is scrolled to and laid out
        // first; otherwise findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(n);
        idle();
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    private RecyclerView papers() {
        click(b.ibLetterPager);
        return shown(EditorBackgroundFragment.class).findViewById(R.id.recyclerView_bg_choose);
    }

    /** Font button, then size on the bar and the n-th colour. */
    private void font(int size, int colour) {
        click(b.ibTextFont);
        View f = shown(FontEditFragment.class);
        ((SeekBar) f.findViewById(R.id.sb_font_size)).setProgress(size);
        click(row(f.findViewById(R.id.recyclerView_color_choose), colour));
    }

    private String started() {
        // Takes the next intent the editor started, consuming it, and gives its class name.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static List<DiaryBean> stored(String where, String... args) {
        // LitePal.where takes the clause and then its arguments in one array, so ("coverTitle =
        // ?", "x") becomes a two-element array. Ordering by id puts the first saved diary at index
        // 0.
        String[] conditions = new String[args.length + 1];
        conditions[0] = where;
        System.arraycopy(args, 0, conditions, 1, args.length);
        return LitePal.where(conditions).order("id").find(DiaryBean.class);
    }

    private static Uri picture(String name, int color) throws Exception {
        // A 60×40 picture of one colour, so any pixel shows which file it came from.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the system picker that the photo button opened with these pictures. */
    private void pick(Uri... uris) {
        ShadowActivity shadow = shadowOf(activity);
        // The photo button must have started the GET_CONTENT picker for a result. That request is
        // answered with OK and every Uri in one ClipData, the way a multi-select picker returns
        // them.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // ClipData needs its first item when it is created; the rest are added in order, so the
        // order of uris is the order of insertion.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        Intent data = new Intent();
        data.setClipData(clip);
        shadow.receiveResult(request, Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void writeTwoDiariesThenReopenAndEditTheFirst() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // Density turns the chosen sizes into the pixel sizes the stored content carries; at
        // density 1, font(24, …) stores size 24.
        int px = (int) RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        open(null);
        type(0, "晴天出门");
        font(24, 2);
        // cbAlignment centres the piece; the stored gravity 17 is Gravity.CENTER.
        click(b.cbAlignment);
        click(b.ibPhoto);
        pick(picture("a", Color.BLUE));
        // The insert completes asynchronously, so waitFor pumps until the text piece, the picture
        // and a new text piece are all present.
        waitFor(() -> b.etNewContent.getChildCount() == 3);
        // The picture view's tag is the path of its stored file, which the saved content repeats
        // in its img tag.
        String img = (String) b.etNewContent.getChildAt(1).getTag();
        type(2, "风很大");
        font(18, 5);
        click(b.ivMoodEdit);
        // Mood item 2 of the selector's flow layout; the assertions below show it is stored with
        // its name and the sad icon.
        click(((ViewGroup) shown(MoodSelectorDialog.class).findViewById(R.id.flow_layout)).getChildAt(2));
        click(b.tvTitle);
        // Tapping the date opens an AlertDialog with year, month and day pickers; the chosen day
        // becomes createDate, zero-padded.
        AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) date.findViewById(R.id.np_year)).setValue(2023);
        ((NumberPicker) date.findViewById(R.id.np_month)).setValue(5);
        ((NumberPicker) date.findViewById(R.id.np_day)).setValue(6);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // Paper row 2 is stored as bg_letter_2, because row 0 is no paper.
        click(row(papers(), 2));

        // no title: an error on the field, nothing stored
        click(b.tvEnsure);
        assertEquals("请输入标题", b.etDiaryTitle.getError().toString());
        assertEquals(0, stored("id > 0").size());
        b.etDiaryTitle.setText("出游");
        click(b.tvEnsure);
        // A valid save finishes the editor.
        assertTrue(activity.isFinishing());

        // the calendar's add button passes only the chosen day
        Bundle day = new Bundle();
        day.putString("diary_date", "2023-05-20");
        // With only diary_date, the editor starts a new diary on that day instead of editing one.
        open(day);
        type(0, "第二篇");
        b.etDiaryTitle.setText("二");
        click(b.tvEnsure);

        List<DiaryBean> diaries = stored("id > 0");
        assertEquals(2, diaries.size());
        DiaryBean first = diaries.get(0);
        // Content is stored as markup in screen order. Each text piece becomes a font tag with its
        // size in pixels, colour and gravity, and each picture becomes an img tag with its file
        // path.
        String content = "<font size=\"" + 24 * px + "\" color=\"#FFAA00\" gravity=\"17\">晴天出门</font><img src=\"" + img
                + "\"/><font size=\"" + 18 * px + "\" color=\"#E28A88\" gravity=\"17\">风很大</font>";
        assertEquals(content, first.getContent());
        assertEquals("出游", first.getCoverTitle());
        // The stored title is the text pieces joined without markup, while coverTitle is what was
        // typed in the title field.
        assertEquals("晴天出门风很大", first.getTitle());
        assertEquals("难过", first.getMood());
        assertEquals(R.mipmap.icon_mood_sad, first.getMoodIcon());
        assertEquals("2023-05-06", first.getCreateDate());
        assertEquals("bg_letter_2", first.getBackground());
        assertEquals("2023-05-20", diaries.get(1).getCreateDate());

        // reopened from a list row: the same pieces, fonts, alignment, mood, date and paper
        Bundle extras = new Bundle();
        // These three extras are what a list row passes to the editor: the diary, its row position
        // and its date.
        extras.putSerializable("diary_object", first);
        extras.putInt("diary_item_position", 0);
        extras.putString("diary_date", first.getCreateDate());
        open(extras);
        waitFor(() -> b.etNewContent.getChildCount() == 3);
        assertEquals("晴天出门", piece(0).getText().toString());
        // getTextSize is in pixels, so it matches the stored size of 24 times density.
        assertEquals(24 * px, piece(0).getTextSize(), 0.1);
        assertEquals(Color.parseColor("#FFAA00"), piece(0).getCurrentTextColor());
        assertEquals(Gravity.CENTER, piece(0).getGravity());
        assertEquals(img, b.etNewContent.getChildAt(1).getTag());
        assertEquals("风很大", piece(2).getText().toString());
        assertEquals("出游", b.etDiaryTitle.getText().toString());
        assertEquals("2023-05-06", b.tvTitle.getText().toString());
        assertEquals("难过", activity.getMoodstr());
        assertNotNull(b.ivLetter.getDrawable());

        // an edit updates the same row and keeps the untouched paper
        type(2, "风停了");
        click(b.tvEnsure);
        diaries = stored("id > 0");
        assertEquals(2, diaries.size());
        // The id is unchanged, so the edit updated the first row instead of inserting a third.
        assertEquals(first.getId(), diaries.get(0).getId());
        assertEquals(content.replace("风很大", "风停了"), diaries.get(0).getContent());
        assertEquals("bg_letter_2", diaries.get(0).getBackground());
    }

    @Test
    @Config(instrumentedPackages = "cn.torretia.newmymvpkotlin.helper") // its clock stands still: one batch, one millisecond
    public void picturesInsertedLimitedDeletedShownLargeAndThumbnailStored() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        open(null);
        click(b.ibPhoto);
        // Two pictures picked at once: 1 + 2 × 2 = 5 children.
        pick(picture("red", Color.RED), picture("green", Color.GREEN));
        waitFor(() -> b.etNewContent.getChildCount() == 5);
        // picked together, each keeps a file of its own
        assertEquals(Color.RED, stored(b.etNewContent.getChildAt(1)));
        assertEquals(Color.GREEN, stored(b.etNewContent.getChildAt(3)));
        // the picker gets only what is left of three: one of the two offered
        click(b.ibPhoto);
        pick(picture("blue", Color.BLUE), picture("gray", Color.GRAY));
        // Only one of the two offered is inserted: 5 + 2 = 7 children, three pictures in all.
        waitFor(() -> b.etNewContent.getChildCount() == 7);

        // a non-member's fourth is refused with the dialog; 马上升级 opens VipActivity
        click(b.ibPhoto);
        // At the limit the picker is never started, so no request for a result is pending.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        View dialog = shown(CommonTTypeDialog.class);
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString().contains("非会员只能插入三张图"));
        click(dialog.findViewById(R.id.btn_my_sure));
        assertEquals(VipActivity.class.getName(), started());

        // delete the second picture: its file goes
        String second = (String) b.etNewContent.getChildAt(3).getTag();
        // Child 1 of a picture view is its delete control and child 0 its image. Deleting takes
        // the content from 7 children to 5 and removes the picture's file.
        click(((ViewGroup) b.etNewContent.getChildAt(3)).getChildAt(1));
        assertEquals(5, b.etNewContent.getChildCount());
        assertFalse(new File(second).exists());
        // The editor's count of inserted pictures drops back to two after the delete.
        assertEquals(2, activity.getDiaryEditManager().imageInsertedNum);

        // a tap shows it large
        click(((ViewGroup) b.etNewContent.getChildAt(3)).getChildAt(0));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The enlarged view is added as the last child of the content frame.
        View watcher = content.getChildAt(content.getChildCount() - 1);
        assertTrue(watcher instanceof ImageWatcher);
        // The large image loads asynchronously; a drawable on the watcher's first child shows it
        // has loaded.
        waitFor(() -> ((ImageView) ((ViewGroup) watcher).getChildAt(0)).getDrawable() != null);

        b.etDiaryTitle.setText("三张图");
        click(b.tvEnsure);
        DiaryBean diary = stored("coverTitle = ?", "三张图").get(0);
        // A diary with no text gets this fixed title. Its first picture is also saved as a
        // thumbnail at the file's path plus "small", and that file must have content.
        assertEquals("图片", diary.getTitle());
        assertEquals(b.etNewContent.getChildAt(1).getTag() + "small", diary.getFirstImagePath());
        assertTrue(new File(diary.getFirstImagePath()).length() > 0);
    }

    /** The colour of the file an inserted picture shows, rounded off JPEG's noise. */
    private static int stored(View picture) {
        // Reads the centre pixel, (30, 20), of the 60×40 file.
        int c = BitmapFactory.decodeFile((String) picture.getTag()).getPixel(30, 20);
        // Each channel is rounded to 0 or 255: 200 / 128 * 255 is 255 and 90 / 128 * 255 is 0.
        // Slight JPEG shifts therefore still compare equal to Color.RED or Color.GREEN.
        return Color.rgb(Color.red(c) / 128 * 255, Color.green(c) / 128 * 255, Color.blue(c) / 128 * 255);
    }

    @Test
    public void photoPermissionExplainedOnTheEditorInFront() {
        open(null);
        // Opening twice leaves two editors; the permission explanation must belong to the second
        // one, which is in front and held in activity.
        open(null);
        // No permission is granted here, so the photo button first shows the storage permission
        // explanation.
        click(b.ibPhoto);
        AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(explanation.isShowing());
        assertTrue(shadowOf(explanation).getMessage().toString().startsWith("存储权限"));
        Context owner = explanation.getContext();
        while (!(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        assertSame(activity, owner);
    }

    /** The device's geocoder answering every place with one address. */
    @Implements(Geocoder.class)
    public static class WestLake {
        /**
         * Reports a geocoder as present, so the editor turns its location into a place name.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and the limit and always answers one address; the editor shows
         * its locality and premises joined by a space.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州市");
            address.setPremises("西湖");
            return Collections.singletonList(address);
        }
    }

    private void saveAs(String title) {
        // The first piece needs some text, and the title lets the save pass the empty-title check.
        piece(0).setText("今天");
        b.etDiaryTitle.setText(title);
        click(b.tvEnsure);
    }

    @Test
    @Config(shadows = WestLake.class)
    public void placeAndWeatherShownAndStored() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location is switched on and a fix is simulated, and the editor reads it when opened.
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.17);
        locations.simulateLocation(here);
        // QWeather's answers are keyed by query. The coordinates, as longitude,latitude, give the
        // city id, and that id gives the current weather, shown as text, a space, the temperature
        // and ℃.
        QWeather.putData("120.17,30.25", new Gson().fromJson("{locationBean:[{id:'101210101'}]}", GeoBean.class));
        QWeather.putData("101210101", new Gson().fromJson("{code:'200',now:{text:'晴',temp:'25'}}", WeatherNowBean.class));

        open(null);
        assertEquals("杭州市 西湖", b.tvEditLocation.getText().toString());
        assertEquals("晴 25℃", b.tvEditWeather.getText().toString());
        saveAs("西湖");
        // a second diary takes the remembered city without locating again
        locations.setLocationEnabled(false);
        open(null);
        assertEquals("杭州市 西湖", b.tvEditLocation.getText().toString());
        assertEquals("晴 25℃", b.tvEditWeather.getText().toString());
        saveAs("又一篇");

        // Both diaries stored the weather. The first stored position is the premises alone, and
        // the second is the full place text.
        List<DiaryBean> diaries = stored("weather = ?", "晴 25℃");
        assertEquals(2, diaries.size());
        assertEquals("西湖", diaries.get(0).getPosition());
        assertEquals("杭州市 西湖", diaries.get(1).getPosition());
    }

    @Test
    public void memberPaperUnlockedByVideoOrUpgradeMemberSavesAtOnce() throws Exception {
        // the ad places the splash fetched; rows: no paper, bg_letter_1..6; bg_letter_4..6 are for members
        AdvertDataType.INSTANCE.setAdvertDataList(List.of(new AdvertData("2", "Lock", "5000001", "880000002")));
        open(null);
        RecyclerView papers = papers();
        // Row 4 is bg_letter_4, a member paper, so it carries the vip mark; row 3 does not.
        assertEquals(View.VISIBLE, row(papers, 4).findViewById(R.id.iv_letter_vip).getVisibility());
        assertEquals(View.GONE, row(papers, 3).findViewById(R.id.iv_letter_vip).getVisibility());
        click(row(papers, 4));
        // Saving a member paper as a non-member stores nothing yet and shows VipDialog1, whose
        // confirm button opens VipActivity.
        saveAs("视频解锁");
        View dialog = shown(VipDialog1.class);
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString().contains("vip信封"));
        click(dialog.findViewById(R.id.btn_my_sure));
        assertEquals(VipActivity.class.getName(), started());
        assertEquals(0, stored("coverTitle = ?", "视频解锁").size());

        // the rewarded video saves it
        click(b.tvEnsure);
        // The dialog's other button plays the rewarded video; the save happens when the reward
        // arrives, hence waitFor.
        click(shown(VipDialog1.class).findViewById(R.id.btn_my_cancel));
        waitFor(() -> stored("coverTitle = ?", "视频解锁").size() == 1);
        assertEquals("bg_letter_4", stored("coverTitle = ?", "视频解锁").get(0).getBackground());
        assertTrue(activity.isFinishing());

        // a member saves at once
        AppClient.userData.setStatus("2");
        open(null);
        click(row(papers(), 6));
        saveAs("会员");
        assertEquals("bg_letter_6", stored("coverTitle = ?", "会员").get(0).getBackground());
        assertTrue(activity.isFinishing());
    }
}
