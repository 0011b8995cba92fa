/*
 * Wraps the tree inflated from R.layout.activity_pdf_view, a RelativeLayout with two ImageViews
 * and a PDFView, and exposes them as final fields. Both inflate methods end in bind. bind finds
 * the three children by id and throws a NullPointerException naming the first one it cannot find.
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

import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNavBack;

  @NonNull
  public final ImageView imgNavShare;

  @NonNull
  public final PDFView pdfView;

  /**
   * Private; bind is its only caller, so each field is set once from a successful lookup.
   */
  private ActivityPdfViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNavBack,
      @NonNull ImageView imgNavShare, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.imgNavBack = imgNavBack;
    this.imgNavShare = imgNavShare;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only shapes the root's layout
    // params, and the optional addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_nav_back;
      ImageView imgNavBack = ViewBindings.findChildViewById(rootView, id);
      if (imgNavBack == null) {
        break missingId;
      }

      id = R.id.img_nav_share;
      ImageView imgNavShare = ViewBindings.findChildViewById(rootView, id);
      if (imgNavShare == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after img_nav_back, img_nav_share
      // and pdfView have all been found.
      return new ActivityPdfViewBinding((RelativeLayout) rootView, imgNavBack, imgNavShare, pdfView);
    }
    // If only img_nav_share is missing, for instance, id still holds R.id.img_nav_share here, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
