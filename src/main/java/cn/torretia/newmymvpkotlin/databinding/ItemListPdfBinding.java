/*
 * Binds the item_list_pdf layout, a LinearLayout root with two TextViews, to typed fields. Both
 * inflate overloads end in bind, which looks up each child by id and throws an exception naming
 * the first id it cannot find.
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

public final class ItemListPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, not a child.
   */
  @NonNull
  public final LinearLayout llItemPdf;

  @NonNull
  public final TextView tvPdfCountSize;

  @NonNull
  public final TextView tvPdfName;

  private ItemListPdfBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemPdf,
      @NonNull TextView tvPdfCountSize, @NonNull TextView tvPdfName) {
    this.rootView = rootView;
    this.llItemPdf = llItemPdf;
    this.tvPdfCountSize = tvPdfCountSize;
    this.tvPdfName = tvPdfName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_list_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPdfBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException, before any id lookup.
    LinearLayout llItemPdf = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out with its id still in id, so the exception names that view.
    missingId: {
      id = R.id.tv_pdf_count_size;
      TextView tvPdfCountSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfCountSize == null) {
        break missingId;
      }

      id = R.id.tv_pdf_name;
      TextView tvPdfName = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfName == null) {
        break missingId;
      }

      return new ItemListPdfBinding((LinearLayout) rootView, llItemPdf, tvPdfCountSize, tvPdfName);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
