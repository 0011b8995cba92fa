/*
 * Decodes image files at reduced size to save memory, writes bitmaps out as JPEG files, and turns
 * paths or resource ids into uris and bitmaps. getSmallBitmap reads the file twice through decode.
 * The first pass only fills in the picture's width and height. The second is the real decode, with
 * a sample size worked out from those sizes. Every decode call opens and closes its own stream.
 */
package cn.torretia.newmymvpkotlin.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loading, shrinking and saving of pictures.
 */
public class BitmapUtils {

    /**
     * Decodes the picture at path scaled down (by powers of two) until it fits reqWidth x reqHeight.
     * isHighQuality keeps ARGB_8888, otherwise RGB_565 (half the memory).
     */
    public static Bitmap getSmallBitmap(String path, int reqWidth, int reqHeight, boolean isHighQuality) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: no pixels are allocated, only outWidth and outHeight are set.
        options.inJustDecodeBounds = true;
        decode(path, options);
        int sampleSize = 1;
        // Doubles while either side, halved once more, would still reach the request. For
        // 4000x3000 against 1000x1000 the size goes 1, 2, 4. At 8 the sides would be 500 and 375,
        // both short, so it stops at 4 and gives a 1000x750 bitmap.
        while (options.outWidth / (sampleSize * 2) >= reqWidth || options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = isHighQuality ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        return decode(path, options);
    }

    /** Through a stream, not decodeFile: Robolectric's native decoder can't open file descriptors. */
    private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        // A fresh stream per call, since the bounds pass has already read through the first one.
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Writes bitmap as a JPEG to exactly filePath and gives filePath back. */
    public static String saveToSdCard(String filePath, Bitmap bitmap) throws IOException {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // An existing file at the path is overwritten; 90 is the JPEG quality out of 100.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return filePath;
    }

    public static Uri getUriFromPath(String path) {
        return Uri.fromFile(new File(path));
    }

    public static Bitmap getBitmapFromResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
