/*
 * Gives the app's files content uris through its FileProvider, deletes single files, and returns
 * app-specific external folders for stored pictures and other kinds.
 */
package cn.torretia.newmymvpkotlin.tool.dairy;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {

    /** The app's FileProvider, declared in the manifest with res/xml/file_paths.xml. */
    public static final String AUTHORITY = "cn.torretia.newmymvpkotlin.fileprovider";

    /** A content:// uri for file that other apps may be granted to read. */
    public static Uri getUri(Context context, File file) {
        // The file must lie under a path listed in the provider's paths file, otherwise
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    /** True when there was a file at path and it is gone. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        // isFile comes first, so directories and missing paths give false without any delete.
        return file.isFile() && file.delete();
    }

    /** The app's folder of the given kind (e.g. Environment.DIRECTORY_DOWNLOADS), ending in "/". */
    public static String getExternalStoragePublicePath(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        dir.mkdirs();
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }

    /** The folder for the diary's inserted pictures, ending in "/". */
    public static String getCachePicPath(Context context) {
        return getExternalStoragePublicePath(context, "pictures");
    }
}
