/*
 * Gives typed access to the item_list_letter_pager layout: a RelativeLayout root with three
 * required ImageView children. inflate builds the layout and passes its root to bind. bind finds
 * the three images in a fixed order, takes rlLetterItem from the root itself, and constructs the
 * binding. The first image id that is missing is reported in a NullPointerException, and no
 * binding is returned.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemListLetterPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLetterPager;

  @NonNull
  public final ImageView ivLetterSelected;

  @NonNull
  public final ImageView ivLetterVip;

  /**
   * The same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout rlLetterItem;

  /**
   * Private, so an instance exists only after bind has found all three images.
   */
  private ItemListLetterPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLetterPager, @NonNull ImageView ivLetterSelected,
      @NonNull ImageView ivLetterVip, @NonNull RelativeLayout rlLetterItem) {
    this.rootView = rootView;
    this.ivLetterPager = ivLetterPager;
    this.ivLetterSelected = ivLetterSelected;
    this.ivLetterVip = ivLetterVip;
    this.rlLetterItem = rlLetterItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLetterPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLetterPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root. A true attachToParent then
    // calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.item_list_letter_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLetterPagerBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_letter_pager;
      // Each lookup searches only beneath the root and casts its result to ImageView on
      // assignment. If iv_letter_pager and iv_letter_vip are both missing, only iv_letter_pager is
      // reported.
      ImageView ivLetterPager = ViewBindings.findChildViewById(rootView, id);
      if (ivLetterPager == null) {
        break missingId;
      }

      id = R.id.iv_letter_selected;
      ImageView ivLetterSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivLetterSelected == null) {
        break missingId;
      }

      id = R.id.iv_letter_vip;
      ImageView ivLetterVip = ViewBindings.findChildViewById(rootView, id);
      if (ivLetterVip == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, so it is cast directly. A root that is not
      // a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlLetterItem = (RelativeLayout) rootView;

      // rootView is passed twice, as the root and as rlLetterItem.
      return new ItemListLetterPagerBinding((RelativeLayout) rootView, ivLetterPager,
          ivLetterSelected, ivLetterVip, rlLetterItem);
    }
    // id still holds the image id that failed. getResourceName gives its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
