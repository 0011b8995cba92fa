// Stands in for the PermissionsManager of cn.torretia.permissions: when a permission is missing it explains
// why in a dialog, then requests the runtime permissions on the current activity and calls back whether all
// were granted.
package cn.torretia.permissions.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionsManager {
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private String explanation = "";
    private final List<String> permissions = new ArrayList<>();

    public interface OnPermissionsResult {
        void onResult(boolean isAllGranted);
    }

    public static PermissionsManager init() {
        return new PermissionsManager();
    }

    public PermissionsManager setPermissionsData(String explanation, List<String> permissions) {
        this.explanation = explanation;
        this.permissions.addAll(permissions);
        return this;
    }

    /** Adds the permission to read the pictures on the device. */
    public PermissionsManager setPermissionsSdList(boolean withStorage) {
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return this;
    }

    /** context: the activity, or any context while an activity of the app is on top. */
    public void request(Context context, final OnPermissionsResult callback) {
        final List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.onResult(true);
            return;
        }
        Activity top = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        if (!(top instanceof ComponentActivity)) {
            callback.onResult(false);
            return;
        }
        final ComponentActivity activity = (ComponentActivity) top;
        new AlertDialog.Builder(activity)
                .setTitle("权限说明")
                .setMessage(explanation)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(false);
                    }
                })
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        launch(activity, missing, callback);
                    }
                })
                .show();
    }

    private static void launch(ComponentActivity activity, List<String> missing, final OnPermissionsResult callback) {
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permissions_manager_" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        boolean all = !result.isEmpty();
                        for (Boolean granted : result.values()) all &= Boolean.TRUE.equals(granted);
                        callback.onResult(all);
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
