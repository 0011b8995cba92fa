/*
 * Wraps the view tree inflated from R.layout.activity_pdf, a LinearLayout holding a Button, a
 * RecyclerView and three TextViews, and gives out typed references to those views. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated tree to
 * bind. Both paths end in bind, which looks each child up once and builds the instance. Nothing is
 * looked up again later, so the fields stay tied to the tree given at creation.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ActivityPdfBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind stores it only after casting it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExportPdf;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvExportPdfCount;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private, so instances come only from bind, after all five children have been found.
   */
  private ActivityPdfBinding(@NonNull LinearLayout rootView, @NonNull Button btnExportPdf,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEndDate,
      @NonNull TextView tvExportPdfCount, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnExportPdf = btnExportPdf;
    this.recyclerView = recyclerView;
    this.tvEndDate = tvEndDate;
    this.tvExportPdfCount = tvExportPdfCount;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so no parent supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so that LayoutInflater can build layout params
    // for the root that suit that parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are missing the first one in this order
    // is reported. For example, with btn_export_pdf present and recycler_view absent, id still
    // holds R.id.recycler_view at the break.
    missingId: {
      id = R.id.btn_export_pdf;
      Button btnExportPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnExportPdf == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_export_pdf_count;
      TextView tvExportPdfCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExportPdfCount == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a missing child is reported before a
      // root of the wrong type could fail with ClassCastException.
      return new ActivityPdfBinding((LinearLayout) rootView, btnExportPdf, recyclerView, tvEndDate,
          tvExportPdfCount, tvStartDate);
    }
    // getResourceName gives "package:type/entry", e.g.
    // "cn.torretia.newmymvpkotlin:id/tv_end_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
