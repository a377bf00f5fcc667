/*
 * Binds the header TextView of the bank-account section row to its view holder and nulls it on
 * unbind. The row has no click handling.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class BankAccountHeaderViewHolder_ViewBinding implements Unbinder {
  public BankAccountHeaderViewHolder target;

  public BankAccountHeaderViewHolder_ViewBinding(BankAccountHeaderViewHolder target, View source) {
    this.target = target;

    // Uses the same select_payment_method_header id as the other header rows. It throws if that id
    // is missing or is not a TextView.
    target.headerView = Utils.castView(Utils.findRequiredView(source, R.id.select_payment_method_header, "field 'headerView'"), R.id.select_payment_method_header, "field 'headerView'", TextView.class);
  }

  @Override
  public void unbind() {
    BankAccountHeaderViewHolder target = this.target;
    // Repeated unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
  }
}
