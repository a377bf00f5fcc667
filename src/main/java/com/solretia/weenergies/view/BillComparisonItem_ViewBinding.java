/*
 * Wires a bill comparison entry from source: month and year TextViews, a separator view, and two
 * BillComparisonItemValueView children for the amount and the temperature. unbind nulls all five
 * fields.
 */
package com.solretia.weenergies.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class BillComparisonItem_ViewBinding implements Unbinder {
  public BillComparisonItem target;

  public BillComparisonItem_ViewBinding(BillComparisonItem target, View source) {
    this.target = target;

    target.billMonth = c.b(c.c(source, R.id.month, "field 'billMonth'"), R.id.month, "field 'billMonth'", TextView.class);
    target.billYear = c.b(c.c(source, R.id.year, "field 'billYear'"), R.id.year, "field 'billYear'", TextView.class);
    // The separator is held as a plain View, so only c.c is used for it.
    target.separator = c.c(source, R.id.separator, "field 'separator'");
    // Both value children are requested as BillComparisonItemValueView, the custom view whose own
    // binding sits in this package.
    target.billAmount = c.b(c.c(source, R.id.bill_amount, "field 'billAmount'"), R.id.bill_amount, "field 'billAmount'", BillComparisonItemValueView.class);
    target.billTemp = c.b(c.c(source, R.id.bill_temperature, "field 'billTemp'"), R.id.bill_temperature, "field 'billTemp'", BillComparisonItemValueView.class);
  }

  @Override
  public void unbind() {
    BillComparisonItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billMonth = null;
    target.billYear = null;
    target.separator = null;
    target.billAmount = null;
    target.billTemp = null;
  }
}
