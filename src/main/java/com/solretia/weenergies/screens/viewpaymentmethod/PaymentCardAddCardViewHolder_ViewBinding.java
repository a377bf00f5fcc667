/*
 * Binds the add-card row of the payment method list. It finds the add button's TextView and the
 * top border view in the row's source view and stores them on a PaymentCardAddCardViewHolder;
 * unbind nulls both.
 */
package com.solretia.weenergies.screens.viewpaymentmethod;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class PaymentCardAddCardViewHolder_ViewBinding implements Unbinder {
  public PaymentCardAddCardViewHolder target;

  public PaymentCardAddCardViewHolder_ViewBinding(PaymentCardAddCardViewHolder target,
      View source) {
    this.target = target;

    target.buttonText = Utils.castView(
        Utils.findRequiredView(source, R.id.select_payment_item_add_button, "field 'buttonText'"),
        R.id.select_payment_item_add_button, "field 'buttonText'", TextView.class);
    // topBorder is kept as a plain View, so no cast or type check is made for it.
    target.topBorder = Utils.findRequiredView(source, R.id.payment_add_top_border, "field 'topBorder'");
  }

  @Override
  public void unbind() {
    PaymentCardAddCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonText = null;
    target.topBorder = null;
  }
}
