package cn.torretia.newmymvpkotlin.tool;

import android.content.Context;

import java.io.File;

public class FileUtils1 {

    /** The folder for the diary's inserted pictures, ending in "/". */
    public static String getCachePicPath(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "pictures");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
