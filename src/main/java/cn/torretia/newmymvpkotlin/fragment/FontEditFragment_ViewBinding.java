/*
 * Binds FontEditFragment's three views by id and clears them again on unbind.
 */
package cn.torretia.newmymvpkotlin.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torretia.newmymvpkotlin.R;

import net.qiujuer.genius.ui.widget.SeekBar;

public class FontEditFragment_ViewBinding implements Unbinder {
  private FontEditFragment target;

  public FontEditFragment_ViewBinding(FontEditFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // type, so the layout must contain all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_color_choose, "field 'recyclerView'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_font_size, "field 'seekBar'", SeekBar.class);
    target.colorImageView = Utils.findRequiredViewAsType(source, R.id.imageView_target_bg, "field 'colorImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FontEditFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets null-checking code in the fragment, such as the swatch update, see
    // that the views are gone.
    target.recyclerView = null;
    target.seekBar = null;
    target.colorImageView = null;
  }
}
