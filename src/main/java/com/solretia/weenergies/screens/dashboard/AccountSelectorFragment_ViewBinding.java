/*
 * Wires the account selector fragment's tab layout into its tabLayout field after the base
 * fragment binding runs, and clears it again on unbind. The constructor must run first, and unbind
 * may be called only once.
 */
package com.solretia.weenergies.screens.dashboard;

import android.view.View;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.CustomTabLayout;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class AccountSelectorFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind. Null afterwards marks the binding as cleared.
   */
  public AccountSelectorFragment target8;

  public AccountSelectorFragment_ViewBinding(AccountSelectorFragment target, View source) {
    super(target, source);

    this.target8 = target;

    target.tabLayout = c.b(c.c(source, R.id.account_selector_tablayout, "field 'tabLayout'"), R.id.account_selector_tablayout, "field 'tabLayout'", CustomTabLayout.class);
  }

  @Override
  public void unbind() {
    AccountSelectorFragment target = this.target8;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target8 = null;

    target.tabLayout = null;

    super.unbind();
  }
}
