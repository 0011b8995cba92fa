package cn.torretia.newmymvpkotlin.tool;

import android.content.Context;

import cn.torretia.newmymvpkotlin.tool.dairy.FileUtils;

public class FileUtils1 {

    /** The folder for the diary's inserted pictures, ending in "/". */
    public static String getCachePicPath(Context context) {
        return FileUtils.getExternalStoragePublicePath(context, "pictures");
    }
}
