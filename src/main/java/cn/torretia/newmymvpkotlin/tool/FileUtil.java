/*
 * Turns a file path into its bare name and a byte count into a short size text.
 */
package cn.torretia.newmymvpkotlin.tool;

import java.io.File;
import java.util.Locale;

public class FileUtil {

    /** "/a/b/2024-05-01.pdf" gives "2024-05-01". */
    public static String getFileNameWithOutSuffix(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading dot, so ".nomedia" stays whole, and a name without a dot comes
        // back unchanged.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** A byte count for people: "512B", "1.50KB", "2.00MB", "1.00GB". */
    public static String getFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Locale.US keeps a dot as the decimal mark; for example, 1536 gives "1.50KB".
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
