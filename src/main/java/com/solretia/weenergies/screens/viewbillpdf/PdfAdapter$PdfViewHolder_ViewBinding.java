package com.solretia.weenergies.screens.viewbillpdf;

import android.view.View;
import com.github.chrisbanes.photoview.PhotoView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

/**
 * Binds a bill PDF page's view (PdfAdapter.PdfViewHolder, bound by BaseViewHolder with ButterKnife, which looks this class up by the holder's class name).
 */
public final class PdfAdapter$PdfViewHolder_ViewBinding implements Unbinder {
  public PdfAdapter.PdfViewHolder target;

  public PdfAdapter$PdfViewHolder_ViewBinding(final PdfAdapter.PdfViewHolder target, View source) {
    this.target = target;

    target.pdfImageView = c.b(c.c(source, R.id.page, "field 'pdfImageView'"), R.id.page, "field 'pdfImageView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PdfAdapter.PdfViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfImageView = null;
  }
}
