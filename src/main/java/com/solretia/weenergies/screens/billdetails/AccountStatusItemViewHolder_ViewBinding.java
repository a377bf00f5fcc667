/*
 * Fills the holder's accountStatusDescriptor field from the source view, using the
 * status_descriptor id and the TextView class, and unbind later sets that field back to null.
 */
package com.solretia.weenergies.screens.billdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class AccountStatusItemViewHolder_ViewBinding implements Unbinder {
  public AccountStatusItemViewHolder target;

  public AccountStatusItemViewHolder_ViewBinding(AccountStatusItemViewHolder target, View source) {
    this.target = target;

    target.accountStatusDescriptor = c.b(c.c(source, R.id.status_descriptor, "field 'accountStatusDescriptor'"), R.id.status_descriptor, "field 'accountStatusDescriptor'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountStatusItemViewHolder target = this.target;
    // target doubles as the bound flag: once a first unbind has nulled it, a second call throws
    // here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountStatusDescriptor = null;
  }
}
