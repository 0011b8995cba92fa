// Stands in for ielse's ImageWatcher (com.github.ielse.imagewatcher): a full-screen black view over the
// activity showing one picture large, loaded through the caller's Loader; a tap closes it.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ImageWatcher extends FrameLayout {
    private final ImageView imageView;

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }

    /**
     * Only this one picture is shown, fitted, with no zoom, dragging or swiping to the list's
     * others; the library's watcher pages through the list and zooms by gesture.
     */
    void show(Loader loader, Uri uri) {
        imageView.setImageDrawable(null);
        setVisibility(VISIBLE);
        bringToFront();
        loader.load(getContext(), uri, new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                imageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                imageView.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                imageView.setImageDrawable(errorDrawable);
            }
        });
    }
}
