/*
 * Gives typed access to three required views of the R.layout.fragment_font layout: an ImageView, a
 * RecyclerView and a SeekBar from the net.qiujuer.genius library. inflate builds the tree and
 * passes its root to bind, which looks each id up in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

import net.qiujuer.genius.ui.widget.SeekBar;

public final class FragmentFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewTargetBg;

  @NonNull
  public final RecyclerView recyclerViewColorChoose;

  /**
   * This is net.qiujuer.genius.ui.widget.SeekBar, not the android one, so the layout must declare
   * that class under R.id.sb_font_size.
   */
  @NonNull
  public final SeekBar sbFontSize;

  private FragmentFontBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewTargetBg, @NonNull RecyclerView recyclerViewColorChoose,
      @NonNull SeekBar sbFontSize) {
    this.rootView = rootView;
    this.imageViewTargetBg = imageViewTargetBg;
    this.recyclerViewColorChoose = recyclerViewColorChoose;
    this.sbFontSize = sbFontSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind can run on the root in either case; the attach step
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the failed id. For example, if imageView_target_bg is found but
    // recyclerView_color_choose is not, the exception names recyclerView_color_choose, and
    // sb_font_size is never looked up.
    missingId: {
      id = R.id.imageView_target_bg;
      ImageView imageViewTargetBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTargetBg == null) {
        break missingId;
      }

      id = R.id.recyclerView_color_choose;
      RecyclerView recyclerViewColorChoose = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColorChoose == null) {
        break missingId;
      }

      id = R.id.sb_font_size;
      // A view of any other SeekBar class under this id fails here with ClassCastException.
      SeekBar sbFontSize = ViewBindings.findChildViewById(rootView, id);
      if (sbFontSize == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once all three lookups succeed.
      return new FragmentFontBinding((LinearLayout) rootView, imageViewTargetBg,
          recyclerViewColorChoose, sbFontSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
