// Stands in for billy's Gloading (com.billy.android.loading): loading / failed (tap to retry) / empty status
// views laid over an activity's content, removed again on success.
package com.billy.android.loading;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Gloading {
    private static final Gloading DEFAULT = new Gloading();

    public static Gloading getDefault() {
        return DEFAULT;
    }

    public Holder wrap(Activity activity) {
        return new Holder(activity.findViewById(android.R.id.content));
    }

    public static class Holder {
        private final ViewGroup parent;
        private final LinearLayout statusView;
        private final ProgressBar progress;
        private final TextView message;
        private Runnable retryTask;

        /**
         * Builds its own fixed status views, whereas Gloading itself asks the Adapter set through
         * initDefault for them.
         */
        Holder(ViewGroup parent) {
            this.parent = parent;
            statusView = new LinearLayout(parent.getContext());
            statusView.setOrientation(LinearLayout.VERTICAL);
            statusView.setGravity(Gravity.CENTER);
            statusView.setBackgroundColor(Color.WHITE);
            statusView.setClickable(true);
            progress = new ProgressBar(parent.getContext());
            message = new TextView(parent.getContext());
            message.setTextColor(Color.GRAY);
            statusView.addView(progress);
            statusView.addView(message);
        }

        public Holder withRetry(Runnable retryTask) {
            this.retryTask = retryTask;
            return this;
        }

        public void showLoading() {
            show(true, "加载中…", null);
        }

        public void showLoadFailed() {
            show(false, "加载失败，点击重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryTask != null) retryTask.run();
                }
            });
        }

        public void showEmpty() {
            show(false, "暂无内容", null);
        }

        public void showLoadSuccess() {
            parent.removeView(statusView);
        }

        private void show(boolean loading, String text, View.OnClickListener onClick) {
            progress.setVisibility(loading ? View.VISIBLE : View.GONE);
            message.setText(text);
            statusView.setOnClickListener(onClick);
            if (statusView.getParent() == null) {
                parent.addView(statusView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }
}
