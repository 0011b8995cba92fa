/*
 * Wraps the tree inflated from R.layout.activity_search, a LinearLayout holding an ImageView, a
 * LinearLayout, a RecyclerView and an android.widget.SearchView, and exposes each as a final
 * field. Both inflate methods route to bind. bind resolves the four children by id and builds the
 * instance, or throws a NullPointerException naming the first id it could not find.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the framework android.widget.SearchView. The generic lookup in bind casts to this
   * class on assignment, so the layout must declare a view of this class under sv_diary_search.
   */
  @NonNull
  public final SearchView svDiarySearch;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackBtn,
      @NonNull LinearLayout llNoContent, @NonNull RecyclerView recyclerView,
      @NonNull SearchView svDiarySearch) {
    this.rootView = rootView;
    this.ivBackBtn = ivBackBtn;
    this.llNoContent = llNoContent;
    this.recyclerView = recyclerView;
    this.svDiarySearch = svDiarySearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back_btn;
      ImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      // findChildViewById searches only under this rootView, so the same R.id.recycler_view used
      // by another layout does not interfere here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sv_diary_search;
      SearchView svDiarySearch = ViewBindings.findChildViewById(rootView, id);
      if (svDiarySearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the four lookups, so a missing child is
      // reported before any cast failure.
      return new ActivitySearchBinding((LinearLayout) rootView, ivBackBtn, llNoContent,
          recyclerView, svDiarySearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
