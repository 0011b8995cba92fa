/*
 * dispatchTouchEvent runs the callback on touch down only. It then hands every event straight to
 * the parent's onTouchEvent, then to the normal RecyclerView dispatch, so both see the same
 * gesture.
 */
package cn.torretia.newmymvpkotlin.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The day grid of CalendarView: its touches also reach the parent's onTouchEvent, so a swipe over
 * the days changes the month while a tap still reaches the day; the call runs on each touch down.
 */
class MyRecyclerView(context: Context) : RecyclerView(context) {

    private var call: (() -> Unit)? = null

    fun setCall(call: () -> Unit) {
        this.call = call
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) call?.invoke()
        (parent as? View)?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
