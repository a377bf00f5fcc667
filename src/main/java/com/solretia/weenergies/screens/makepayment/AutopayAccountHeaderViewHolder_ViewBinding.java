/*
 * Binds the single header TextView of the autopay account header row to its view holder and clears
 * it on unbind. No click listeners are attached.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class AutopayAccountHeaderViewHolder_ViewBinding implements Unbinder {
  public AutopayAccountHeaderViewHolder target;

  public AutopayAccountHeaderViewHolder_ViewBinding(AutopayAccountHeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if select_payment_method_header is missing or is not a TextView. The other header
    // rows in this package bind the same id.
    target.headerView = Utils.castView(Utils.findRequiredView(source, R.id.select_payment_method_header, "field 'headerView'"), R.id.select_payment_method_header, "field 'headerView'", TextView.class);
  }

  @Override
  public void unbind() {
    AutopayAccountHeaderViewHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
  }
}
