/*
 * Wraps the tree inflated from R.layout.dialog_share, a LinearLayout with three TextViews bound as
 * llSharePyq, llShareQQ and llShareWx. Both inflate overloads hand the inflated root to bind. bind
 * looks the three ids up in that order and either builds the binding or throws a
 * NullPointerException naming the first id that is absent.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView. findChildViewById's generic result is cast on assignment in bind, so the
   * layout must put a TextView or subclass under this id, or a ClassCastException follows.
   */
  @NonNull
  public final TextView llSharePyq;

  @NonNull
  public final TextView llShareQQ;

  @NonNull
  public final TextView llShareWx;

  /**
   * Private. All three TextView parameters share a type, so bind's argument order alone maps each
   * view to its field.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView llSharePyq,
      @NonNull TextView llShareQQ, @NonNull TextView llShareWx) {
    this.rootView = rootView;
    this.llSharePyq = llSharePyq;
    this.llShareQQ = llShareQQ;
    this.llShareWx = llShareWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llSharePyq;
      TextView llSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (llSharePyq == null) {
        break missingId;
      }

      id = R.id.llShareQQ;
      TextView llShareQQ = ViewBindings.findChildViewById(rootView, id);
      if (llShareQQ == null) {
        break missingId;
      }

      id = R.id.llShareWx;
      TextView llShareWx = ViewBindings.findChildViewById(rootView, id);
      if (llShareWx == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, llSharePyq, llShareQQ, llShareWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
