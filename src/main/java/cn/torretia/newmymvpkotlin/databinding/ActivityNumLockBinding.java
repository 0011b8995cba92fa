/*
 * Exposes the two children of the activity_num_lock layout, a NumLockPanel and a TextView, as
 * non-null fields. Both inflate methods end in bind, which looks up each child by ID and throws a
 * NullPointerException naming the first missing ID.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.view.NumLockPanel;

public final class ActivityNumLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumLockPanel numLock;

  @NonNull
  public final TextView tvInputState;

  private ActivityNumLockBinding(@NonNull RelativeLayout rootView, @NonNull NumLockPanel numLock,
      @NonNull TextView tvInputState) {
    this.rootView = rootView;
    this.numLock = numLock;
    this.tvInputState = tvInputState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout parameters, and attaching happens below. It must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_num_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumLockBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the failure message can name it.
    int id;
    // A failed check breaks out of this block, and only the return at its end exits normally.
    missingId: {
      id = R.id.num_lock;
      NumLockPanel numLock = ViewBindings.findChildViewById(rootView, id);
      if (numLock == null) {
        break missingId;
      }

      id = R.id.tv_input_state;
      TextView tvInputState = ViewBindings.findChildViewById(rootView, id);
      if (tvInputState == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws a
      // ClassCastException.
      return new ActivityNumLockBinding((RelativeLayout) rootView, numLock, tvInputState);
    }
    // For example, if num_lock is absent the message ends in "<package>:id/num_lock", and
    // tv_input_state is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
