/*
 * Fills three ConstraintLayout fields of a WithAccountNumber object from views under source: the
 * name, account and last-four tax ID layouts. It sets no listeners. unbind nulls the three fields
 * and throws if called a second time. It implements Unbinder itself rather than extending the
 * fragment base binding.
 */
package com.solretia.weenergies.screens.onboarding.addaccount;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class WithAccountNumber_ViewBinding implements Unbinder {
  public WithAccountNumber target;

  public WithAccountNumber_ViewBinding(WithAccountNumber target, View source) {
    this.target = target;

    target.nameFieldLayout = c.b(c.c(source, R.id.name_field, "field 'nameFieldLayout'"), R.id.name_field, "field 'nameFieldLayout'", ConstraintLayout.class);
    target.accountFieldLayout = c.b(c.c(source, R.id.account_field, "field 'accountFieldLayout'"), R.id.account_field, "field 'accountFieldLayout'", ConstraintLayout.class);
    // The last_four_field id backs lastFourTaxIdFieldLayout here and fullTaxIdFieldLayout in
    // WithoutAccountNumber's binding, so both layouts must provide a view with that id.
    target.lastFourTaxIdFieldLayout = c.b(c.c(source, R.id.last_four_field, "field 'lastFourTaxIdFieldLayout'"), R.id.last_four_field, "field 'lastFourTaxIdFieldLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WithAccountNumber target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameFieldLayout = null;
    target.accountFieldLayout = null;
    target.lastFourTaxIdFieldLayout = null;
  }
}
