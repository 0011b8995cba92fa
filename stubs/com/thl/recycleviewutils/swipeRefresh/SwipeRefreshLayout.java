// Stand-in for the thl recycleviewutils SwipeRefreshLayout: a plain container around its list
// (no caller sets a refresh listener).
package com.thl.recycleviewutils.swipeRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
