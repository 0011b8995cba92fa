// Stands in for ielse's ImageWatcherHelper (com.github.ielse.imagewatcher): puts an ImageWatcher over the
// activity's content and shows the chosen picture of a list in it.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import java.util.List;

public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /** Shows urlList[position] large; a position outside the list shows nothing. */
    public void show(List<Uri> urlList, int position) {
        if (position < 0 || position >= urlList.size()) return;
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        watcher.show(loader, urlList.get(position));
    }
}
