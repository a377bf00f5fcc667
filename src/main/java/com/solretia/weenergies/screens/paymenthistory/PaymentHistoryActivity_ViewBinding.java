/*
 * Binds the payment history activity's list view into its paymentHistory field and clears that
 * field on unbind, layered on top of the base activity binding.
 */
package com.solretia.weenergies.screens.paymenthistory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class PaymentHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PaymentHistoryActivity target;

  public PaymentHistoryActivity_ViewBinding(PaymentHistoryActivity target, View source) {
    // The base binding is set up before paymentHistory and torn down after it, so the subclass
    // work nests inside the base class work.
    super(target, source);

    this.target = target;

    target.paymentHistory = c.b(c.c(source, R.id.payment_history, "field 'paymentHistory'"), R.id.payment_history, "field 'paymentHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentHistoryActivity target = this.target;
    // A null target means unbind already ran, and the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentHistory = null;

    super.unbind();
  }
}
