/*
 * Binds the layout_banner_diary layout, rooted in a RelativeLayout, to seven typed child views: a
 * line, a background image and five TextViews. The inflate overloads create the view tree and hand
 * it to bind, which looks up every child by id in a fixed order and builds the object only once
 * all seven are found. The first missing child ends the lookup and raises a NullPointerException
 * carrying that child's resource name.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class LayoutBannerDiaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View diaryLine;

  @NonNull
  public final ImageView imgDiaryBg;

  @NonNull
  public final TextView tvDiaryContent;

  @NonNull
  public final TextView tvDiaryDay;

  @NonNull
  public final TextView tvDiaryMonth;

  @NonNull
  public final TextView tvDiaryNum;

  @NonNull
  public final TextView tvDiaryTitle;

  private LayoutBannerDiaryBinding(@NonNull RelativeLayout rootView, @NonNull View diaryLine,
      @NonNull ImageView imgDiaryBg, @NonNull TextView tvDiaryContent, @NonNull TextView tvDiaryDay,
      @NonNull TextView tvDiaryMonth, @NonNull TextView tvDiaryNum,
      @NonNull TextView tvDiaryTitle) {
    this.rootView = rootView;
    this.diaryLine = diaryLine;
    this.imgDiaryBg = imgDiaryBg;
    this.tvDiaryContent = tvDiaryContent;
    this.tvDiaryDay = tvDiaryDay;
    this.tvDiaryMonth = tvDiaryMonth;
    this.tvDiaryNum = tvDiaryNum;
    this.tvDiaryTitle = tvDiaryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind runs on the root alone; addView below does the attaching
    // when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_banner_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerDiaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order of the fields, and each sets id first, so on a break id names the
    // view that was missing.
    missingId: {
      id = R.id.diary_line;
      View diaryLine = ViewBindings.findChildViewById(rootView, id);
      if (diaryLine == null) {
        break missingId;
      }

      id = R.id.img_diary_bg;
      ImageView imgDiaryBg = ViewBindings.findChildViewById(rootView, id);
      if (imgDiaryBg == null) {
        break missingId;
      }

      id = R.id.tv_diary_content;
      TextView tvDiaryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryContent == null) {
        break missingId;
      }

      id = R.id.tv_diary_day;
      TextView tvDiaryDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryDay == null) {
        break missingId;
      }

      id = R.id.tv_diary_month;
      TextView tvDiaryMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryMonth == null) {
        break missingId;
      }

      id = R.id.tv_diary_num;
      TextView tvDiaryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryNum == null) {
        break missingId;
      }

      id = R.id.tv_diary_title;
      TextView tvDiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when every id was found.
      return new LayoutBannerDiaryBinding((RelativeLayout) rootView, diaryLine, imgDiaryBg,
          tvDiaryContent, tvDiaryDay, tvDiaryMonth, tvDiaryNum, tvDiaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
