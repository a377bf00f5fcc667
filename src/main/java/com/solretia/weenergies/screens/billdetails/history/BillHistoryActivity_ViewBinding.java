/*
 * Binds BillHistoryActivity's account nickname TextView and bill history RecyclerView from the
 * source view, on top of the base activity binding, which is constructed first. unbind nulls both
 * fields, then calls the base unbind, and throws if target was already cleared.
 */
package com.solretia.weenergies.screens.billdetails.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class BillHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BillHistoryActivity target;

  public BillHistoryActivity_ViewBinding(BillHistoryActivity target, View source) {
    super(target, source);
    this.target = target;

    target.accountNicknameView = c.b(c.c(source, R.id.bill_history_account, "field 'accountNicknameView'"), R.id.bill_history_account, "field 'accountNicknameView'", TextView.class);
    target.recyclerView = c.b(c.c(source, R.id.bill_history_list, "field 'recyclerView'"), R.id.bill_history_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared marks the binding as spent, so any later call
    // reaches the exception above.
    this.target = null;

    target.accountNicknameView = null;
    target.recyclerView = null;

    super.unbind();
  }
}
