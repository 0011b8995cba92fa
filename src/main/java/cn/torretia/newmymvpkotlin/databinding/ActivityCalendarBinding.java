/*
 * Exposes the child views of the activity_calendar layout as typed, non-null fields so callers
 * need no repeated lookups. Both inflate methods inflate that layout and hand its root to bind,
 * and callers with an already inflated root can call bind directly. bind looks up each required
 * child by ID in a fixed order and calls the private constructor only if every lookup succeeds.
 * Otherwise it throws a NullPointerException that names the first ID not found, so a returned
 * binding never holds a null field.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class ActivityCalendarBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Holds a nested binding for an included layout rather than a raw View, so the included layout's
   * own children are reached through this object.
   */
  @NonNull
  public final LayoutNoDiary1Binding emptyContent;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final LinearLayout test;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvMonth;

  private ActivityCalendarBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnAdd,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull LayoutNoDiary1Binding emptyContent, @NonNull FrameLayout flCurrent,
      @NonNull ImageView ivBackBtn, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTool, @NonNull LinearLayout test, @NonNull TextView tvCurrentDay,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.emptyContent = emptyContent;
    this.flCurrent = flCurrent;
    this.ivBackBtn = ivBackBtn;
    this.recyclerView = recyclerView;
    this.rlTool = rlTool;
    this.test = test;
    this.tvCurrentDay = tvCurrentDay;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters, and
    // attaching is done separately below. With attachToParent true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and control leaves the labeled block, it
    // still holds the ID that was not found.
    int id;
    // Each failed check breaks out of this block, and only the final return leaves it normally.
    // Reaching the code after the block therefore always means a required view was absent.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.empty_content;
      View emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding as soon as it is found, before the
      // remaining lookups run.
      LayoutNoDiary1Binding binding_emptyContent = LayoutNoDiary1Binding.bind(emptyContent);

      id = R.id.fl_current;
      FrameLayout flCurrent = ViewBindings.findChildViewById(rootView, id);
      if (flCurrent == null) {
        break missingId;
      }

      id = R.id.iv_back_btn;
      ImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
      if (rlTool == null) {
        break missingId;
      }

      id = R.id.test;
      LinearLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tv_current_day;
      TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A root of another type fails here with
      // a ClassCastException instead of the missing-ID error.
      return new ActivityCalendarBinding((FrameLayout) rootView, btnAdd, calendarLayout,
          calendarView, binding_emptyContent, flCurrent, ivBackBtn, recyclerView, rlTool, test,
          tvCurrentDay, tvMonth);
    }
    // getResourceName returns the full name. For example, if btn_add and calendarLayout are found
    // but calendarView is not, the message reads "Missing required view with ID:
    // <package>:id/calendarView", and no later IDs are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
