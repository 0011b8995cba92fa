/*
 * The ButterKnife Unbinder for PdfViewActivity. The constructor finds the share button, the back
 * button and the PDFView in source, stores them in the activity's fields, and sends both buttons
 * to onCliced through DebouncingOnClickListener. unbind() undoes all of this and may be called
 * only once.
 */
package cn.torretia.newmymvpkotlin.pdf;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torretia.newmymvpkotlin.R;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binds PdfViewActivity's share, back and PDF views and sends taps on share and back to onCliced.
 */
public class PdfViewActivity_ViewBinding implements Unbinder {
  private PdfViewActivity target;

  private View viewShare;

  private View viewBack;

  public PdfViewActivity_ViewBinding(final PdfViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout without the
    // view fails at bind time.
    view = Utils.findRequiredView(source, R.id.img_nav_share, "field 'navShare' and method 'onCliced'");
    target.navShare = Utils.castView(view, R.id.img_nav_share, "field 'navShare'", ImageView.class);
    viewShare = view;
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a quick double tap calls onCliced once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliced(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_nav_back, "field 'navBack' and method 'onCliced'");
    target.navBack = Utils.castView(view, R.id.img_nav_back, "field 'navBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliced(p0);
      }
    });
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    PdfViewActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navShare = null;
    target.navBack = null;
    target.pdfView = null;

    // The click listeners are removed so that these views no longer refer to the activity.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
