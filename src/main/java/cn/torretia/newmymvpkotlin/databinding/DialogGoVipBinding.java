/*
 * Wraps the tree inflated from R.layout.dialog_go_vip, a LinearLayout holding four TextViews, and
 * exposes them as final fields. Either inflate overload inflates the layout and calls bind. bind
 * finds now_price, old_price, tv_cancel and tv_confirm in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class DialogGoVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields share the TextView type, so the constructor's argument order is the only thing
   * that keeps each field on its own view.
   */
  @NonNull
  public final TextView nowPrice;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; bind is its only caller and passes the views in field order.
   */
  private DialogGoVipBinding(@NonNull LinearLayout rootView, @NonNull TextView nowPrice,
      @NonNull TextView oldPrice, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.nowPrice = nowPrice;
    this.oldPrice = oldPrice;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies the root's
    // layout params, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_go_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If now_price is present but old_price is missing, the break leaves id as R.id.old_price,
      // and that name goes into the message.
      id = R.id.now_price;
      TextView nowPrice = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogGoVipBinding((LinearLayout) rootView, nowPrice, oldPrice, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
