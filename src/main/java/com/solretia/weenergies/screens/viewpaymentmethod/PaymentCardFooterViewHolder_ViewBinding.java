/*
 * Binds the footer row of the payment method list by finding the TextView with the platform id
 * android.R.id.title and setting it on a PaymentCardFooterViewHolder; unbind clears that field
 * once.
 */
package com.solretia.weenergies.screens.viewpaymentmethod;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class PaymentCardFooterViewHolder_ViewBinding implements Unbinder {
  public PaymentCardFooterViewHolder target;

  public PaymentCardFooterViewHolder_ViewBinding(PaymentCardFooterViewHolder target,
      View source) {
    this.target = target;

    // The id comes from the platform's R class, not the app's, so the layout must use the
    // framework title id.
    target.titleView = Utils.castView(Utils.findRequiredView(source, android.R.id.title, "field 'titleView'"),
        android.R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentCardFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
