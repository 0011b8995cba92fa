/*
 * Helpers for starting activities, tuning a RecyclerView, reading the number lock's settings
 * through PreferenceConfig, and checking whether the app is in the foreground or the screen is
 * locked. The lock getters and setter share the two preference keys, so the flag written by
 * setOpenNumLockWindow is the one isOpenNumLockWindow reads back.
 */
package cn.torretia.newmymvpkotlin.tool;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.torretia.newmymvpkotlin.config.PreferenceConfig;

import java.util.List;

public class MyUtils {

    /** Preference key of the number lock's on/off flag. */
    private static final String KEY_OPEN_NUM_LOCK = "open_num_lock";
    /** Preference key of the number lock's password. */
    private static final String KEY_CIPHER_NUMBER = "cipher_number";

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    /** Starts cls with bundle as its extras; from a non-activity context in a new task. */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Keeps more off-screen rows ready and drops the blink of changed rows. */
    public static void optimizeRecyclerView(RecyclerView recyclerView) {
        // Keeps 20 detached rows bound instead of RecyclerView's default 2, so scrolling back
        // rebinds fewer rows.
        recyclerView.setItemViewCacheSize(20);
        // Only a SimpleItemAnimator, such as the default animator, has this switch; with it off,
        // notifyItemChanged swaps the row without a crossfade.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    public static boolean isOpenNumLockWindow() {
        // The result is unboxed to boolean, so the stored value must come back as a Boolean.
        return (Boolean) PreferenceConfig.getKeyValue(KEY_OPEN_NUM_LOCK, Boolean.class);
    }

    public static void setOpenNumLockWindow(boolean open) {
        PreferenceConfig.setKeyValue(KEY_OPEN_NUM_LOCK, open);
    }

    /** The number lock's password, "" when none is set. */
    public static String getNumLockPassword() {
        return (String) PreferenceConfig.getKeyValue(KEY_CIPHER_NUMBER, String.class);
    }

    /** True when none of the app's processes is in the foreground. */
    public static boolean isAppOnBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // No process list at all is read as being in the background.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matching the package name counts only the main process, since extra processes carry
            // a ":name" suffix. Only IMPORTANCE_FOREGROUND counts, so a merely visible process
            // reads as background.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return false;
            }
        }
        return true;
    }

    /** True while the screen is locked. */
    public static boolean isLockScreeen(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isKeyguardLocked();
    }
}
