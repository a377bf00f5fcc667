/*
 * Fills a BillHistoryViewHolder's selection view and its label and amount TextViews from an item's
 * source view, with no base binding involved. unbind nulls the three fields and throws on a second
 * call because target is cleared first.
 */
package com.solretia.weenergies.screens.billdetails.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class BillHistoryViewHolder_ViewBinding implements Unbinder {
  public BillHistoryViewHolder target;

  public BillHistoryViewHolder_ViewBinding(BillHistoryViewHolder target, View source) {
    this.target = target;

    // selectionView is kept as a plain View; only the label and amount get the extra
    // TextView-typed step.
    target.selectionView = c.c(source, R.id.bill_history_item_selection, "field 'selectionView'");
    target.labelView = c.b(c.c(source, R.id.bill_history_item_label, "field 'labelView'"), R.id.bill_history_item_label, "field 'labelView'", TextView.class);
    target.amountView = c.b(c.c(source, R.id.bill_history_item_amount, "field 'amountView'"), R.id.bill_history_item_amount, "field 'amountView'", TextView.class);
  }

  @Override
  public void unbind() {
    BillHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectionView = null;
    target.labelView = null;
    target.amountView = null;
  }
}
