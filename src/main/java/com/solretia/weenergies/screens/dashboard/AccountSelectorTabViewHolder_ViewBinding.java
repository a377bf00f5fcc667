/*
 * Fills the tab view holder's nameView from the tab_name view of the given source and nulls it on
 * unbind, under the Butter Knife Unbinder contract.
 */
package com.solretia.weenergies.screens.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class AccountSelectorTabViewHolder_ViewBinding implements Unbinder {
  public AccountSelectorTabViewHolder target;

  public AccountSelectorTabViewHolder_ViewBinding(AccountSelectorTabViewHolder target,
      View source) {
    this.target = target;

    target.nameView = c.b(c.c(source, R.id.tab_name, "field 'nameView'"), R.id.tab_name, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountSelectorTabViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.nameView = null;
  }
}
