/*
 * Tracks vertical drags itself. Once the content is at an edge and the finger pulls further, it
 * moves the first child with translationY instead of scrolling. The three fields carry the drag
 * across events: the last Y, whether an overscroll is in progress, and its direction.
 */
package cn.torretia.newmymvpkotlin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView whose content follows a drag past its top or bottom by half the distance and springs
 * back on release.
 */
public class BounceScrollView extends ScrollView {
    private float lastY;
    private boolean dragging;
    private boolean fromTop;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // dy is the move since the previous event, not since the touch down.
                    float dy = ev.getY() - lastY;
                    lastY = ev.getY();
                    boolean atTop = getScrollY() == 0;
                    boolean atBottom = getScrollY() + getHeight() >= child.getHeight();
                    if (!dragging && ((atTop && dy > 0) || (atBottom && dy < 0))) {
                        dragging = true;
                        fromTop = dy > 0;
                    }
                    if (dragging) {
                        // Half of each move is added; a 40px pull down at the top moves the
                        // content 20px.
                        float t = child.getTranslationY() + dy / 2;
                        // Once the drag crosses back over the resting position, the offset is
                        // reset and normal scrolling takes over again.
                        if (fromTop ? t > 0 : t < 0) {
                            child.setTranslationY(t);
                            // Consumed so that ScrollView does not also scroll for this move.
                            return true;
                        }
                        child.setTranslationY(0);
                        dragging = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        child.animate().translationY(0).setDuration(200).start();
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
