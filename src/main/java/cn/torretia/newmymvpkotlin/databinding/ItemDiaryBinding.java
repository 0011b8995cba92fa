/*
 * Gives typed access to the views of the item_diary layout: a LinearLayout root holding an image
 * and four text views. inflate builds the layout and calls bind. bind finds each required child by
 * id, takes llDiaryItem from the root itself, and passes everything to the private constructor. If
 * any lookup fails, bind throws a NullPointerException naming the resource, so a returned binding
 * always has every field set.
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

public final class ItemDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFirstImage;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout llDiaryItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDiaryContent;

  @NonNull
  public final TextView tvDiaryTitle;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so the only way to get an instance is through bind with all its checks done.
   */
  private ItemDiaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFirstImage,
      @NonNull LinearLayout llDiaryItem, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvDiaryContent, @NonNull TextView tvDiaryTitle, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivFirstImage = ivFirstImage;
    this.llDiaryItem = llDiaryItem;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDiaryContent = tvDiaryContent;
    this.tvDiaryTitle = tvDiaryTitle;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root and not the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_first_image;
      // findChildViewById searches only beneath the root, and the result is cast to ImageView on
      // assignment.
      ImageView ivFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstImage == null) {
        break missingId;
      }

      // This view is the root itself, and findChildViewById never matches the root, so it is taken
      // by cast instead. No id is set here, which means a failure in this cast surfaces as
      // ClassCastException, not as a missing id.
      LinearLayout llDiaryItem = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_diary_content;
      TextView tvDiaryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryContent == null) {
        break missingId;
      }

      id = R.id.tv_diary_title;
      TextView tvDiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llDiaryItem.
      return new ItemDiaryBinding((LinearLayout) rootView, ivFirstImage, llDiaryItem, tvDate, tvDay,
          tvDiaryContent, tvDiaryTitle, tvWeek);
    }
    // id holds the first id that was not found. Its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
