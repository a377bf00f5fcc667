/*
 * Binds a credit card row in the payment method list. The card_icon ImageView and the title,
 * type-and-number and message TextViews are found in the row view and set on a
 * PaymentCardCreditCardViewHolder. It uses the same ids as the bank account binding plus
 * card_message, so the row layout must carry all four.
 */
package com.solretia.weenergies.screens.viewpaymentmethod;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class PaymentCardCreditCardViewHolder_ViewBinding implements Unbinder {
  public PaymentCardCreditCardViewHolder target;

  public PaymentCardCreditCardViewHolder_ViewBinding(PaymentCardCreditCardViewHolder target,
      View source) {
    this.target = target;

    target.iconView = Utils.castView(Utils.findRequiredView(source, R.id.card_icon, "field 'iconView'"),
        R.id.card_icon, "field 'iconView'", ImageView.class);
    target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.card_title, "field 'titleView'"),
        R.id.card_title, "field 'titleView'", TextView.class);
    target.typeAndNumberView = Utils.castView(
        Utils.findRequiredView(source, R.id.card_type_and_number, "field 'typeAndNumberView'"),
        R.id.card_type_and_number, "field 'typeAndNumberView'", TextView.class);
    target.messageView = Utils.castView(Utils.findRequiredView(source, R.id.card_message, "field 'messageView'"),
        R.id.card_message, "field 'messageView'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentCardCreditCardViewHolder target = this.target;
    // The target reference is read, checked and cleared before the fields, so a second unbind call
    // throws IllegalStateException rather than touching a holder already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.titleView = null;
    target.typeAndNumberView = null;
    target.messageView = null;
  }
}
