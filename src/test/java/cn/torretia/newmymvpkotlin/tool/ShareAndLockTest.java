package cn.torretia.newmymvpkotlin.tool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import cn.torretia.newmymvpkotlin.config.PreferenceConfig;
import cn.torretia.newmymvpkotlin.tool.dairy.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareAndLockTest {

    @Test
    public void pdfIsSharedThroughTheFileProvider() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String path = FileUtils.getExternalStoragePublicePath(activity, Environment.DIRECTORY_DOWNLOADS) + "x.pdf";
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write("%PDF".getBytes());
        }

        ShareUitls.shareMediaFile(activity, path, "分享", "application/pdf");

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(FileUtils.AUTHORITY, uri.getAuthority());
        assertEquals("/external_files/" + Environment.DIRECTORY_DOWNLOADS + "/x.pdf", uri.getPath());

        assertTrue(FileUtils.deleteFile(path));
        assertFalse(new File(path).exists());
    }

    @Test
    public void numberLockFlagAndPassword() {
        assertFalse(MyUtils.isOpenNumLockWindow());
        assertEquals("", MyUtils.getNumLockPassword());

        PreferenceConfig.setKeyValue("cipher_number", "1234");
        MyUtils.setOpenNumLockWindow(true);
        assertTrue(MyUtils.isOpenNumLockWindow());
        assertEquals("1234", MyUtils.getNumLockPassword());
        assertEquals("1234", PreferenceConfig.getKeyValue("cipher_number", String.class));

        MyUtils.setOpenNumLockWindow(false);
        assertFalse(MyUtils.isOpenNumLockWindow());
    }
}
