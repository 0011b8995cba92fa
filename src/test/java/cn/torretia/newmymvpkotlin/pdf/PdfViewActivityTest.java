package cn.torretia.newmymvpkotlin.pdf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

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

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PdfViewActivityTest {

    /** FileProvider keeps the first test's folders for the whole JVM; each test has folders of its own. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void showsThePdfAndSharesForMembersOnly() throws Exception {
        DiaryBean diary = new DiaryBean();
        diary.setCreateDate("2024-05-02");
        diary.setContent("今天很好");
        String path = new PdfHelper(RuntimeEnvironment.getApplication(), List.of(diary)).createPDF("游客用户").getFilePath();
        PdfViewActivity activity = Robolectric.buildActivity(PdfViewActivity.class,
                new Intent().putExtra("pdf_path", path)).setup().get();
        // cover, catalogue, one chapter
        assertEquals(3, activity.pdfView.getPageCount());

        activity.navShare.performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();

        AppClient.userData.setStatus("2");
        activity.navShare.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        shadowOf(Looper.getMainLooper()).idle();

        activity.navBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
