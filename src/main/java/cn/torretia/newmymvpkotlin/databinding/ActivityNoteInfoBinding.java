/*
 * Exposes the children of the activity_note_info layout as typed, non-null fields. The inflate
 * methods inflate that layout and pass its root to bind. bind looks up five required views by ID
 * in a fixed order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityNoteInfoBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataChecked;

  @NonNull
  public final ImageView iconBack;

  /**
   * A TextView despite the boolean-looking name.
   */
  @NonNull
  public final TextView isEmpty;

  @NonNull
  public final SwipeMenuRecyclerView recyclerViewHome;

  /**
   * This is the SwipeRefreshLayout from the imported third-party package, not the AndroidX class
   * of the same simple name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityNoteInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView dataChecked,
      @NonNull ImageView iconBack, @NonNull TextView isEmpty,
      @NonNull SwipeMenuRecyclerView recyclerViewHome,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.dataChecked = dataChecked;
    this.iconBack = iconBack;
    this.isEmpty = isEmpty;
    this.recyclerViewHome = recyclerViewHome;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done below. attachToParent true
    // with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.activity_note_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteInfoBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the failure path reports the ID that was being looked for.
    int id;
    // Each failed check breaks out early, and reaching the code after this block always means a
    // required view is absent.
    missingId: {
      id = R.id.data_checked;
      TextView dataChecked = ViewBindings.findChildViewById(rootView, id);
      if (dataChecked == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.is_empty;
      TextView isEmpty = ViewBindings.findChildViewById(rootView, id);
      if (isEmpty == null) {
        break missingId;
      }

      // The lookup ID is recyclerView_home while the field is recyclerViewHome. Renaming the ID in
      // the layout means changing it here as well.
      id = R.id.recyclerView_home;
      SwipeMenuRecyclerView recyclerViewHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHome == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ActivityNoteInfoBinding((LinearLayout) rootView, dataChecked, iconBack, isEmpty,
          recyclerViewHome, swipeRefreshLayout);
    }
    // For example, if every lookup before swipe_refresh_layout succeeds but that one fails, the
    // message ends in "<package>:id/swipe_refresh_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
