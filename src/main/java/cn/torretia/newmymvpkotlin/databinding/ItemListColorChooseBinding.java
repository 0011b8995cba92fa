/*
 * Gives typed access to the item_list_color_choose layout, which has a LinearLayout root and one
 * required ImageView child. inflate builds the layout and calls bind. bind looks up the image by
 * id, uses the root itself for llMain, and constructs the binding. If the image is missing, bind
 * throws a NullPointerException naming it.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemListColorChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemColorImg;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Private, so instances come only from bind once the image has been found.
   */
  private ItemListColorChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemColorImg, @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.itemColorImg = itemColorImg;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListColorChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListColorChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root. Attaching is then done by
    // hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_color_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListColorChooseBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.item_color_img;
      ImageView itemColorImg = ViewBindings.findChildViewById(rootView, id);
      if (itemColorImg == null) {
        break missingId;
      }

      // llMain is the root view itself. It is cast rather than looked up, because
      // findChildViewById searches only beneath the root.
      LinearLayout llMain = (LinearLayout) rootView;

      // rootView and llMain refer to the same LinearLayout.
      return new ItemListColorChooseBinding((LinearLayout) rootView, itemColorImg, llMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
