/*
 * Fills the name layout field and the tax ID layout field of a WithoutAccountNumber object from
 * views under source, with no account-number field and no listeners. unbind nulls both fields and
 * throws if called again.
 */
package com.solretia.weenergies.screens.onboarding.addaccount;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class WithoutAccountNumber_ViewBinding implements Unbinder {
  public WithoutAccountNumber target;

  public WithoutAccountNumber_ViewBinding(WithoutAccountNumber target, View source) {
    this.target = target;

    target.nameFieldLayout = c.b(c.c(source, R.id.name_field, "field 'nameFieldLayout'"), R.id.name_field, "field 'nameFieldLayout'", ConstraintLayout.class);
    // The field named for the full tax ID is bound to the last_four_field id, the same id
    // WithAccountNumber uses for its last-four field.
    target.fullTaxIdFieldLayout = c.b(c.c(source, R.id.last_four_field, "field 'fullTaxIdFieldLayout'"), R.id.last_four_field, "field 'fullTaxIdFieldLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WithoutAccountNumber target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameFieldLayout = null;
    target.fullTaxIdFieldLayout = null;
  }
}
