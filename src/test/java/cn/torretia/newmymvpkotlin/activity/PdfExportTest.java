/*
 * Tests PdfExportSettingActivity against three dated diaries and one older PdfInfo, all saved
 * through LitePal. Picking a start and an end date through the date dialog counts the diaries in
 * that range, the export button writes a PDF and records a new PdfInfo, and each list row's action
 * sheet opens, shares or deletes its file. setUp writes a small PNG into the cache dir and embeds
 * it in the first diary's markup, so the exported text around an image can be checked. The helpers
 * drive dialogs and then idle the main looper so that posted work has run before any assertion.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.TestSupport;
import cn.torretia.newmymvpkotlin.VipActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.bean.DiaryBean;
import cn.torretia.newmymvpkotlin.bean.PdfInfo;
import cn.torretia.newmymvpkotlin.databinding.ActivityPdfBinding;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PdfExportTest {
    /**
     * Rebuilt in setUp for every test, after the rows it shows have been saved.
     */
    private PdfExportSettingActivity activity;
    private ActivityPdfBinding binding;

    /**
     * Runs both before and after every test, so no FileProvider roots from another test carry into
     * this one or the next.
     */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        TestSupport.forgetFileProviderRoots();
    }

    @Before
    public void setUp() throws Exception {
        // A real PNG file is written so that the img tag in the first diary refers to a file that
        // exists.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        diary("2024-05-02", "<font size=\"48\" color=\"#FF0000\" gravity=\"17\">红色大字</font><img src=\"" + picture + "\"/>午后下雨", "小雨", "杭州");
        diary("2024-05-09", "去公园散步", "晴", "北京");
        diary("2024-05-20", "读完一本书", "多云", "上海");
        // An earlier export already in the table: its path is never created as a file, and it is
        // the record the delete test expects to remain.
        PdfInfo older = new PdfInfo();
        older.setFileName("older");
        older.setFilePath(picture.getPath() + ".pdf");
        older.save();
        // Built only after the rows are saved, so the screen finds them when it loads.
        activity = Robolectric.buildActivity(PdfExportSettingActivity.class).setup().get();
        binding = activity.getBinding();
    }

    private static void diary(String date, String content, String weather, String place) {
        DiaryBean diary = new DiaryBean();
        diary.setCreateDate(date);
        diary.setContent(content);
        diary.setWeather(weather);
        diary.setPosition(place);
        assertTrue(diary.save());
    }

    /**
     * Advances the main looper clock by 200 ms and runs everything due by then, so delayed UI work
     * has finished before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Months are entered as 1 to 12: picking 2024, 5, 5 shows 2024-05-05.
     */
    private static void pick(TextView field, int year, int month, int day) {
        field.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_year)).setValue(year);
        ((NumberPicker) dialog.findViewById(R.id.np_month)).setValue(month);
        ((NumberPicker) dialog.findViewById(R.id.np_day)).setValue(day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Idles first, then returns the text of the newest dialog, because the screen reports these
     * errors in a dialog rather than a toast.
     */
    private static String notice() {
        idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString();
    }

    /**
     * Picks the whole of May 2024 so that all three diaries fall in range, exports, and returns
     * the PdfInfo with the highest id, which is the one just written.
     */
    private PdfInfo export() {
        pick(binding.tvStartDate, 2024, 5, 1);
        pick(binding.tvEndDate, 2024, 5, 31);
        binding.btnExportPdf.performClick();
        idle();
        return LitePal.order("id desc").find(PdfInfo.class).get(0);
    }

    /**
     * The list is laid out at a fixed size so that row 0, the newest PDF, has a view holder to
     * tap. Every sheet row whose text equals item is clicked, so an item missing from the sheet
     * clicks nothing.
     */
    private void sheet(String item) {
        RecyclerView list = binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        LinearLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(item)) rows.getChildAt(i).performClick();
        }
        idle();
    }

    @Test
    public void exportNeedsAnOrderedRangeAndListsTheNewPdfFirst() throws Exception {
        // Before any range is picked, the export is refused with a notice.
        binding.btnExportPdf.performClick();
        assertEquals("当前没有日志，请先选择日期范围！", notice());

        pick(binding.tvStartDate, 2024, 5, 5);
        pick(binding.tvEndDate, 2024, 5, 31);
        // 5 May to 31 May covers the 9th and the 20th but not the 2nd, which gives 共2篇.
        assertEquals("共2篇", binding.tvExportPdfCount.getText().toString());
        // A start date after the end date is rejected with a notice, and the start field keeps its
        // previous value.
        pick(binding.tvStartDate, 2024, 6, 1);
        assertEquals("起始日期不能在束日期后！", notice());
        assertEquals("2024-05-05", binding.tvStartDate.getText().toString());

        // export() widens the range to 1 May, so the count becomes 3 and the list grows from the
        // single older record to two rows.
        PdfInfo pdf = export();
        // The save message is read from the message TextView of the toast's view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("保存完毕!", toast.getText().toString());
        assertEquals("共3篇", binding.tvExportPdfCount.getText().toString());
        assertEquals(3, pdf.getPdfCount());
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        sheet("打开");
        // Opening passes the file path to the next screen as the pdf_path extra.
        assertEquals(pdf.getFilePath(), shadowOf(activity).getNextStartedActivity().getStringExtra("pdf_path"));

        // The text of all pages is joined, so each expected string is found whichever page holds
        // it.
        PdfReader reader = new PdfReader(pdf.getFilePath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
        }
        // Five pages are expected for three diaries.
        assertEquals(5, reader.getNumberOfPages());
        String all = text.toString();
        // newest first: one chapter a page after the cover and the catalogue
        for (String s : List.of("游客用户的日记", "目录", "1. 2024年05月20日1", "2. 2024年05月09日2", "3. 2024年05月02日3",
                "读完一本书", "多云", "上海", "去公园散步", "北京", "红色大字", "午后下雨", "小雨", "杭州")) {
            // The first diary's markup must come through: both the font text and the text after
            // the image appear.
            assertTrue(s, all.contains(s));
        }
    }

    @Test
    public void sheetSharesForMembersOnlyAndDeletes() {
        // With the default status, sharing sends the user to VipActivity; once status is set to
        // "2", a share chooser with the expected title is started instead.
        PdfInfo pdf = export();
        sheet("分享导出");
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppClient.userData.setStatus("2");
        sheet("分享导出");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("欢迎使用日记", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());

        // Delete asks for confirmation. After confirming, the file is gone, the list drops to one
        // row and only the older record is left in the table.
        sheet("删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_my_sure).performClick();
        idle();
        assertFalse(new File(pdf.getFilePath()).exists());
        assertEquals(1, binding.recyclerView.getAdapter().getItemCount());
        List<PdfInfo> left = LitePal.order("id desc").find(PdfInfo.class);
        assertEquals(1, left.size());
        assertEquals("older", left.get(0).getFileName());
    }
}
