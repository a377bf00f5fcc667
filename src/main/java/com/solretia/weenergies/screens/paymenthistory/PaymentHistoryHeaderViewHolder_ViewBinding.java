/*
 * Binds the header text of a payment history list row into its view holder and clears it on
 * unbind. It implements Unbinder directly, so there is no base binding work on either side.
 */
package com.solretia.weenergies.screens.paymenthistory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class PaymentHistoryHeaderViewHolder_ViewBinding implements Unbinder {
  public PaymentHistoryHeaderViewHolder target;

  public PaymentHistoryHeaderViewHolder_ViewBinding(PaymentHistoryHeaderViewHolder target,
      View source) {
    this.target = target;

    target.paymentHistoryHeader = c.b(c.c(source, R.id.payment_history_header, "field 'paymentHistoryHeader'"), R.id.payment_history_header, "field 'paymentHistoryHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentHistoryHeaderViewHolder target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentHistoryHeader = null;
  }
}
