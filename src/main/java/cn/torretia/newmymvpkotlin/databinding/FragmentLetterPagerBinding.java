/*
 * Gives typed access to four required views of the R.layout.fragment_letter_pager layout: a plain
 * View, a RecyclerView and two TextViews. Both inflate overloads create the tree and hand its root
 * to bind. bind checks each id in order and builds the object through the private constructor only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class FragmentLetterPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so the layout may declare any view class under R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerViewBgChoose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLetterSystem;

  /**
   * Reached only from bind, once all four views have been found.
   */
  private FragmentLetterPagerBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RecyclerView recyclerViewBgChoose, @NonNull TextView tvCancel,
      @NonNull TextView tvLetterSystem) {
    this.rootView = rootView;
    this.line = line;
    this.recyclerViewBgChoose = recyclerViewBgChoose;
    this.tvCancel = tvCancel;
    this.tvLetterSystem = tvLetterSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLetterPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLetterPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_letter_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLetterPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break exits with id holding the failed id. For example, if line and recyclerView_bg_choose
    // are found but tv_cancel is not, the message names tv_cancel and tv_letter_system is never
    // checked.
    missingId: {
      id = R.id.line;
      // As the target type is View, this lookup fails only when the id is absent, never on a type
      // mismatch.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView_bg_choose;
      RecyclerView recyclerViewBgChoose = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBgChoose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_letter_system;
      TextView tvLetterSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterSystem == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class fails this cast after the lookups have
      // all passed.
      return new FragmentLetterPagerBinding((LinearLayout) rootView, line, recyclerViewBgChoose,
          tvCancel, tvLetterSystem);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
