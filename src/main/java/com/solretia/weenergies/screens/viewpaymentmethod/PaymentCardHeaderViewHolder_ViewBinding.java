/*
 * Binds the header row of the payment method list to a PaymentCardHeaderViewHolder. It finds the
 * title TextView under android.R.id.title, the same platform id the footer binding uses.
 */
package com.solretia.weenergies.screens.viewpaymentmethod;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class PaymentCardHeaderViewHolder_ViewBinding implements Unbinder {
  public PaymentCardHeaderViewHolder target;

  public PaymentCardHeaderViewHolder_ViewBinding(PaymentCardHeaderViewHolder target,
      View source) {
    this.target = target;

    target.titleView = Utils.castView(Utils.findRequiredView(source, android.R.id.title, "field 'titleView'"),
        android.R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentCardHeaderViewHolder target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
