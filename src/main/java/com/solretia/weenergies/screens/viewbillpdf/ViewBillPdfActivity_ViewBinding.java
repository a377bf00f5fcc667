/*
 * Looks up the bill PDF screen's views in a source view, stores them on a ViewBillPdfActivity and
 * wires its share button, and unbind later clears all of it. The base binding runs first in the
 * constructor and last in unbind, so the base class's views are bound before this class's own and
 * released after them.
 */
package com.solretia.weenergies.screens.viewbillpdf;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billpdf.SharePdfAction;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

public final class ViewBillPdfActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ViewBillPdfActivity target;

  public View shareButtonView;

  public ViewBillPdfActivity_ViewBinding(final ViewBillPdfActivity target, View source) {
    super(target, source);

    this.target = target;

    target.dateTextView = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'dateTextView'"),
        R.id.date, "field 'dateTextView'", TextView.class);
    target.nicknameTextView = Utils.castView(
        Utils.findRequiredView(source, R.id.account_nickname, "field 'nicknameTextView'"), R.id.account_nickname,
        "field 'nicknameTextView'", TextView.class);
    target.pdf = Utils.castView(Utils.findRequiredView(source, R.id.pdf_viewer, "field 'pdf'"), R.id.pdf_viewer,
        "field 'pdf'", RecyclerView.class);
    View view;
    // One required lookup supplies both the shareButton field and the listener. The view is also
    // kept in shareButtonView so unbind can detach the listener after the target's fields are
    // nulled.
    view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onShareButtonClick'");
    target.shareButton = Utils.castView(view, R.id.share_button, "field 'shareButton'", ImageButton.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every debounced click creates a new SharePdfAction for this activity and passes it to
        // runAction.
        target.runAction(new SharePdfAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    ViewBillPdfActivity target = this.target;
    // Nulling target here makes a second unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.nicknameTextView = null;
    target.pdf = null;
    target.shareButton = null;

    shareButtonView.setOnClickListener(null);
    shareButtonView = null;

    super.unbind();
  }
}
