/*
 * Wraps the item_child_time layout, whose root is a single TextView, so getRoot and tvTimeDay
 * return the same object. inflate builds the layout and calls bind. bind casts the root directly
 * instead of searching for children.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torretia.newmymvpkotlin.R;

public final class ItemChildTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTimeDay;

  private ItemChildTimeBinding(@NonNull TextView rootView, @NonNull TextView tvTimeDay) {
    this.rootView = rootView;
    this.tvTimeDay = tvTimeDay;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildTimeBinding bind(@NonNull View rootView) {
    // Fails early with a message naming the argument, instead of an anonymous failure at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view bound here. A root that is not a TextView fails with
    // ClassCastException.
    TextView tvTimeDay = (TextView) rootView;

    return new ItemChildTimeBinding((TextView) rootView, tvTimeDay);
  }
}
