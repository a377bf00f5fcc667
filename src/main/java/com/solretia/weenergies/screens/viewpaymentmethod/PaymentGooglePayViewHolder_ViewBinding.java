/*
 * Binds a Google Pay row in the payment method list. The icon ImageView and the title,
 * type-and-number and message TextViews are found in the row view and stored on a
 * PaymentGooglePayViewHolder. The card_control view is also required, so a row layout without it
 * fails at bind time, yet no field receives it and unbind has nothing to clear for it. unbind
 * nulls the four stored fields and throws if called again.
 */
package com.solretia.weenergies.screens.viewpaymentmethod;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class PaymentGooglePayViewHolder_ViewBinding implements Unbinder {
  public PaymentGooglePayViewHolder target;

  public PaymentGooglePayViewHolder_ViewBinding(PaymentGooglePayViewHolder target, View source) {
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
    // Only checks that the view is present; it is not stored on the holder.
    Utils.findRequiredView(source, R.id.card_control, "field 'cardControl'");
  }

  @Override
  public void unbind() {
    PaymentGooglePayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.titleView = null;
    target.typeAndNumberView = null;
    target.messageView = null;
  }
}
