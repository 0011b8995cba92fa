// Stands in for RxImagePicker (com.rx.img): picks pictures through the system's picker (ACTION_GET_CONTENT,
// launched with the activity's result registry) and emits them once as files in the app's cache. The system
// picker has no camera tile, so showCamera is only kept for the callers.
package com.rx.img;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.rx.img.bean.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxImagePicker {
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private boolean single = true;
    private int min = 1;
    private int max = 1;

    public static RxImagePicker with() {
        return new RxImagePicker();
    }

    public RxImagePicker single(boolean single) {
        this.single = single;
        return this;
    }

    public RxImagePicker minAndMax(int min, int max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public RxImagePicker showCamera(boolean showCamera) {
        return this;
    }

    /** Emits the picked pictures (at most max, at most one when single); a cancel or fewer than min completes empty. */
    public Observable<List<Image>> start(final ComponentActivity activity) {
        return Observable.create(new ObservableOnSubscribe<List<Image>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Image>> emitter) {
                final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
                launcher[0] = activity.getActivityResultRegistry().register("rx_img_picker_" + REQUESTS.incrementAndGet(),
                        new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                launcher[0].unregister();
                                List<Image> images = result.getResultCode() == Activity.RESULT_OK
                                        ? copyPicked(activity, result.getData()) : new ArrayList<Image>();
                                // Math.max(min, 1) means an empty list is never emitted: with
                                // minAndMax(0, 9) a cancel still completes empty, and with
                                // minAndMax(2, 9) a single picked picture completes empty too.
                                if (images.size() >= Math.max(min, 1)) emitter.onNext(images);
                                emitter.onComplete();
                            }
                        });
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
                launcher[0].launch(intent);
            }
        });
    }

    private List<Image> copyPicked(Context context, Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        // Picked items past the limit are skipped, so with single(true) only the first of several
        // returned pictures is kept.
        int limit = single ? 1 : max;
        List<Image> images = new ArrayList<>();
        File dir = new File(context.getCacheDir(), "rx_img");
        dir.mkdirs();
        for (Uri uri : uris) {
            if (images.size() >= limit) break;
            File file = new File(dir, System.currentTimeMillis() + "_" + images.size() + ".img");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                images.add(new Image(file.getAbsolutePath()));
            } catch (IOException | RuntimeException e) {
                file.delete();
            }
        }
        return images;
    }
}
