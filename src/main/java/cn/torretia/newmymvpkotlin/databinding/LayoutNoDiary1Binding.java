/*
 * Binds layout_no_diary1, whose whole layout is a single TextView serving as both the root and the
 * tvNoDiary field.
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

public final class LayoutNoDiary1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView.
   */
  @NonNull
  public final TextView tvNoDiary;

  private LayoutNoDiary1Binding(@NonNull TextView rootView, @NonNull TextView tvNoDiary) {
    this.rootView = rootView;
    this.tvNoDiary = tvNoDiary;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDiary1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDiary1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens in the next step if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_diary1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDiary1Binding bind(@NonNull View rootView) {
    // An explicit null check, since this binding performs no id lookup that would otherwise fail
    // on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type fails here with ClassCastException.
    TextView tvNoDiary = (TextView) rootView;

    return new LayoutNoDiary1Binding((TextView) rootView, tvNoDiary);
  }
}
