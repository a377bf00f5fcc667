/*
 * Binds a bank account row in the payment method list by finding its icon ImageView and its title
 * and type-and-number TextViews and assigning them to a PaymentCardBankAccountViewHolder. Each
 * lookup is required and type-checked, so a layout missing one of these ids, or using another
 * widget type for one, fails while the binding is built. unbind clears the three fields and may
 * run only once per binding.
 */
package com.solretia.weenergies.screens.viewpaymentmethod;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class PaymentCardBankAccountViewHolder_ViewBinding implements Unbinder {
  public PaymentCardBankAccountViewHolder target;

  public PaymentCardBankAccountViewHolder_ViewBinding(PaymentCardBankAccountViewHolder target,
      View source) {
    this.target = target;

    target.iconView = Utils.castView(Utils.findRequiredView(source, R.id.card_icon, "field 'iconView'"),
        R.id.card_icon, "field 'iconView'", ImageView.class);
    target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.card_title, "field 'titleView'"),
        R.id.card_title, "field 'titleView'", TextView.class);
    target.typeAndNumberView = Utils.castView(
        Utils.findRequiredView(source, R.id.card_type_and_number, "field 'typeAndNumberView'"),
        R.id.card_type_and_number, "field 'typeAndNumberView'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentCardBankAccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.titleView = null;
    target.typeAndNumberView = null;
  }
}
