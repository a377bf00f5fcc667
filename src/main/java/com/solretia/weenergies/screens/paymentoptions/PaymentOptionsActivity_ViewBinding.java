/*
 * Binds the payment options activity's body text and header group into its fields, on top of the
 * base activity binding, and clears both on unbind.
 */
package com.solretia.weenergies.screens.paymentoptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class PaymentOptionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PaymentOptionsActivity target;

  public PaymentOptionsActivity_ViewBinding(PaymentOptionsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.body = c.b(c.c(source, R.id.body, "field 'body'"), R.id.body, "field 'body'", TextView.class);
    // The restricted label and the assistance card are required in the layout but not stored.
    c.b(c.c(source, R.id.restricted_label, "field 'restrictedLabel'"), R.id.restricted_label, "field 'restrictedLabel'", ImageView.class);
    target.header = c.b(c.c(source, R.id.payment_options_header, "field 'header'"), R.id.payment_options_header, "field 'header'", Group.class);
    // Only the lookup runs for the assistance card, and its result is discarded.
    c.c(source, R.id.financial_energy_assistance_card, "field 'financialAssistanceCard'");
  }

  @Override
  public void unbind() {
    PaymentOptionsActivity target = this.target;
    // A repeated unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only body and header were assigned in the constructor, so they are the only target fields
    // that need to be reset.
    target.body = null;
    target.header = null;

    super.unbind();
  }
}
