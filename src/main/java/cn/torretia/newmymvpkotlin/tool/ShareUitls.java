/*
 * Shares a file through the system chooser with a content uri from FileUtils.getUri, granting the
 * chosen app read access.
 */
package cn.torretia.newmymvpkotlin.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.torretia.newmymvpkotlin.tool.dairy.FileUtils;

import java.io.File;

public class ShareUitls {

    /** Offers the file at path to other apps through the system share chooser, titled title. */
    public static void shareMediaFile(Context context, String path, String title, String mimeType) {
        Uri uri = FileUtils.getUri(context, new File(path));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mimeType);
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app cannot open the content uri.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            // A non-activity context has no task, so the chooser needs a new one.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
