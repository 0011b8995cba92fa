/*
 * Turns a vertical swipe over this layout or its children into scrollTop or scrollBottom
 * callbacks. onInterceptTouchEvent records where the finger went down and takes over the gesture
 * once it moves past the touch slop. The layout's own OnTouchListener then compares the lift
 * position with the recorded one against the larger paging slop.
 */
package cn.torretia.newmymvpkotlin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class CusVerticalLinearLayout extends LinearLayout implements View.OnTouchListener {
    private static final String TAG = "@@@";
    /**
     * May be null; the gesture is still consumed but no callback runs.
     */
    public OnGestureChangeListener listener;

    public void setOnGestureChangeListener(OnGestureChangeListener listener) {
        this.listener = listener;
    }

    public CusVerticalLinearLayout(Context context) {
        this(context, null);
    }

    public CusVerticalLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusVerticalLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
        // Making the view long-clickable lets View.onTouchEvent consume ACTION_DOWN, so this
        // layout keeps receiving the rest of the gesture.
        setLongClickable(true);

    }

    private float touchDownY;
    private boolean mScrolling;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Positive when the finger moved up. With a slop of 30, down at 500 and up at 420
                // gives 80, which calls scrollTop; up at 580 gives -80, which calls scrollBottom.
                float deltaY = touchDownY - event.getY();
                if (deltaY < -ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()) {
                    if (listener != null) {
                        listener.scrollBottom();
                    }
                    return true;
                }

                if (deltaY > ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()) {

                    if (listener != null) {
                        listener.scrollTop();
                    }
                    return true;
                }

                // Movement within the paging slop gets default handling.
                return super.onTouchEvent(event);
            default:
                //其他事件交给默认处理
                return super.onTouchEvent(event);

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This is the only place touchDownY is set; onTouch relies on it for the ACTION_UP
                // comparison.
                touchDownY = ev.getY();
                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float yDiff = Math.abs(touchDownY - ev.getY());
                // Returning true from here sends the remaining events, including ACTION_UP, to
                // this layout's own touch handling, and children receive a cancel.
                if (yDiff >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mScrolling = true;
                } else {
                    mScrolling = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                mScrolling = false;
                break;
        }
        return mScrolling;
    }

    public interface OnGestureChangeListener {
        void scrollBottom();

        void scrollTop();
    }
}
