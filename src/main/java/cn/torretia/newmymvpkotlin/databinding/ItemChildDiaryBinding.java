/*
 * Gives typed access to the two views of the item_child_diary layout: an image and a text view
 * under a LinearLayout root. inflate builds the layout and passes its root to bind. bind checks
 * both ids beneath the root before constructing, and throws a NullPointerException naming the
 * first missing one.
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

public final class ItemChildDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDiaryMood;

  @NonNull
  public final TextView tvDiaryMood;

  /**
   * Private so that instances come only from bind, after both views have been found.
   */
  private ItemChildDiaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDiaryMood,
      @NonNull TextView tvDiaryMood) {
    this.rootView = rootView;
    this.imgDiaryMood = imgDiaryMood;
    this.tvDiaryMood = tvDiaryMood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. Attaching is then done
    // explicitly, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_child_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildDiaryBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_diary_mood;
      // Only children of the root are searched, and a view of another class under this id causes a
      // ClassCastException at this assignment.
      ImageView imgDiaryMood = ViewBindings.findChildViewById(rootView, id);
      if (imgDiaryMood == null) {
        break missingId;
      }

      id = R.id.tv_diary_mood;
      TextView tvDiaryMood = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryMood == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a missing child is reported before a
      // wrong root type.
      return new ItemChildDiaryBinding((LinearLayout) rootView, imgDiaryMood, tvDiaryMood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
