/*
 * Exposes the children of the activity_diary_list layout as typed, non-null fields. Both inflate
 * paths end in bind, which looks up five required views by ID in a fixed order. bind builds the
 * binding only when all five are found, and otherwise throws a NullPointerException naming the
 * first ID that was missing.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityDiaryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnWriteDiary;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as the swipe-menu RecyclerView from the imported library, so the view under the
   * recyclerView ID must be that class for the caller to use it as such.
   */
  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlNoContent;

  @NonNull
  public final TextView tvDiaryYearMonth;

  private ActivityDiaryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnWriteDiary, @NonNull ImageView imgBack,
      @NonNull SwipeMenuRecyclerView recyclerView, @NonNull RelativeLayout rlNoContent,
      @NonNull TextView tvDiaryYearMonth) {
    this.rootView = rootView;
    this.btnWriteDiary = btnWriteDiary;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.rlNoContent = rlNoContent;
    this.tvDiaryYearMonth = tvDiaryYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters, and attaching happens below.
    // attachToParent true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.activity_diary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryListBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that after a failed check it names the view that was
    // absent.
    int id;
    // Any failed check leaves this block early, and only the final return exits it normally.
    missingId: {
      id = R.id.btn_write_diary;
      ImageView btnWriteDiary = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteDiary == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_no_content;
      RelativeLayout rlNoContent = ViewBindings.findChildViewById(rootView, id);
      if (rlNoContent == null) {
        break missingId;
      }

      id = R.id.tv_diary_year_month;
      TextView tvDiaryYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryYearMonth == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type ends in a
      // ClassCastException.
      return new ActivityDiaryListBinding((LinearLayout) rootView, btnWriteDiary, imgBack,
          recyclerView, rlNoContent, tvDiaryYearMonth);
    }
    // For example, if btn_write_diary and img_back are found but recyclerView is not, the message
    // ends in "<package>:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
