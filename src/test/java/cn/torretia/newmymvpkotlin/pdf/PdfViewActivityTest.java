/*
 * Builds a PDF from one diary with PdfHelper, opens PdfViewActivity on its path through the
 * pdf_path extra, and checks the page count, the share button and the back button. Sharing sends a
 * guest to VipActivity and a member to a chooser carrying the PDF as a content URI.
 */
package cn.torretia.newmymvpkotlin.pdf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import cn.torretia.newmymvpkotlin.TestSupport;
import cn.torretia.newmymvpkotlin.VipActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.bean.DiaryBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PdfViewActivityTest {

    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // Annotated with both @Before and @After, so it runs on either side of the test that
        // shares the PDF through a content URI.
        TestSupport.forgetFileProviderRoots();
    }

    @Test
    public void showsThePdfAndSharesForMembersOnly() throws Exception {
        DiaryBean diary = new DiaryBean();
        diary.setCreateDate("2024-05-02");
        diary.setContent("今天很好");
        // The user name is passed to createPDF, and the file's path is what the activity opens.
        String path = new PdfHelper(RuntimeEnvironment.getApplication(), List.of(diary)).createPDF("游客用户").getFilePath();
        PdfViewActivity activity = Robolectric.buildActivity(PdfViewActivity.class,
                new Intent().putExtra("pdf_path", path)).setup().get();
        // cover, catalogue, one chapter
        assertEquals(3, activity.pdfView.getPageCount());

        activity.navShare.performClick();
        // A guest's share starts VipActivity instead of a share.
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();

        // Status "2" marks the user as a member.
        AppClient.userData.setStatus("2");
        activity.navShare.performClick();
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("欢迎使用日记", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        // The file goes out as a content URI, not as a file path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        shadowOf(Looper.getMainLooper()).idle();

        activity.navBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
