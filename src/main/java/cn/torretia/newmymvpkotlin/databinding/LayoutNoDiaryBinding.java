/*
 * Binds layout_no_diary, a RelativeLayout root holding a Button and a TextView, to typed fields.
 * bind looks up the button, takes the root itself as rlNoDiary, then looks up the text view; the
 * first absent id aborts with a NullPointerException naming it.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class LayoutNoDiaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnWriteDiary;

  /**
   * The root RelativeLayout, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout rlNoDiary;

  @NonNull
  public final TextView tvCurMonth;

  private LayoutNoDiaryBinding(@NonNull RelativeLayout rootView, @NonNull Button btnWriteDiary,
      @NonNull RelativeLayout rlNoDiary, @NonNull TextView tvCurMonth) {
    this.rootView = rootView;
    this.btnWriteDiary = btnWriteDiary;
    this.rlNoDiary = rlNoDiary;
    this.tvCurMonth = tvCurMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the parent only shapes the layout params, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDiaryBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so a break leaves it pointing at the missing
    // view.
    missingId: {
      id = R.id.btn_write_diary;
      Button btnWriteDiary = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteDiary == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a wrong root type fails here with
      // ClassCastException before tv_cur_month is checked.
      RelativeLayout rlNoDiary = (RelativeLayout) rootView;

      id = R.id.tv_cur_month;
      TextView tvCurMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurMonth == null) {
        break missingId;
      }

      return new LayoutNoDiaryBinding((RelativeLayout) rootView, btnWriteDiary, rlNoDiary,
          tvCurMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
