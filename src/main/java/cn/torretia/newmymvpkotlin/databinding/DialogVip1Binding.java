/*
 * Wraps the tree inflated from R.layout.dialog_vip1, a RelativeLayout root with eight bound
 * children: two Buttons, two TextViews, two ImageViews, a LinearLayout and a nested
 * RelativeLayout. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves all eight by id in field order before calling the private constructor. Any lookup that
 * returns null ends the search and throws a NullPointerException naming that id. The fields are
 * final, so each binding stays tied to the one tree it was built from.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class DialogVip1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMyCancel;

  @NonNull
  public final Button btnMySure;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imageviewTitleImage;

  @NonNull
  public final ImageView imgMyCancel;

  @NonNull
  public final LinearLayout llLeftBtn;

  /**
   * A RelativeLayout found by id under the root; it is a separate view from rootView even though
   * both have the same type.
   */
  @NonNull
  public final RelativeLayout llMyDialogContent;

  /**
   * Takes the root first and then the eight children in field order. btnMyCancel and btnMySure,
   * dialogContent and dialogTitle, and imageviewTitleImage and imgMyCancel are same-typed pairs,
   * so swapping one in bind would still compile but bind the wrong view.
   */
  private DialogVip1Binding(@NonNull RelativeLayout rootView, @NonNull Button btnMyCancel,
      @NonNull Button btnMySure, @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull ImageView imageviewTitleImage, @NonNull ImageView imgMyCancel,
      @NonNull LinearLayout llLeftBtn, @NonNull RelativeLayout llMyDialogContent) {
    this.rootView = rootView;
    this.btnMyCancel = btnMyCancel;
    this.btnMySure = btnMySure;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.imageviewTitleImage = imageviewTitleImage;
    this.imgMyCancel = imgMyCancel;
    this.llLeftBtn = llLeftBtn;
    this.llMyDialogContent = llMyDialogContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVip1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params, and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent. The parent shapes only the root's layout
    // params, and addView below attaches the view when asked to, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVip1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The eight lookups run in field order. If both img_my_cancel and ll_left_btn are missing, id
    // holds R.id.img_my_cancel at the break, and that is the one reported.
    missingId: {
      id = R.id.btn_my_cancel;
      Button btnMyCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCancel == null) {
        break missingId;
      }

      id = R.id.btn_my_sure;
      Button btnMySure = ViewBindings.findChildViewById(rootView, id);
      if (btnMySure == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.imageview_title_image;
      ImageView imageviewTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTitleImage == null) {
        break missingId;
      }

      id = R.id.img_my_cancel;
      ImageView imgMyCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgMyCancel == null) {
        break missingId;
      }

      id = R.id.ll_left_btn;
      LinearLayout llLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBtn == null) {
        break missingId;
      }

      id = R.id.ll_my_dialog_content;
      RelativeLayout llMyDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (llMyDialogContent == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all eight lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new DialogVip1Binding((RelativeLayout) rootView, btnMyCancel, btnMySure, dialogContent,
          dialogTitle, imageviewTitleImage, imgMyCancel, llLeftBtn, llMyDialogContent);
    }
    // For example, a missing dialog title yields "Missing required view with ID:
    // cn.torretia.newmymvpkotlin:id/dialog_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
