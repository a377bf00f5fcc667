/*
 * Binds one SelectPaymentDateViewHolder to its item view: the constructor assigns the radio
 * button, label and value text fields, and unbind nulls them. With no listeners, the only state
 * here is the target reference, which also serves as the marker that unbind has already run.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class SelectPaymentDateViewHolder_ViewBinding implements Unbinder {
  public SelectPaymentDateViewHolder target;

  public SelectPaymentDateViewHolder_ViewBinding(SelectPaymentDateViewHolder target, View source) {
    this.target = target;

    target.radioButton = c.b(c.c(source, R.id.select_payment_date_item_radiobutton, "field 'radioButton'"), R.id.select_payment_date_item_radiobutton, "field 'radioButton'", RadioButton.class);
    target.labelText = c.b(c.c(source, R.id.select_payment_date_item_label, "field 'labelText'"), R.id.select_payment_date_item_label, "field 'labelText'", TextView.class);
    target.valueText = c.b(c.c(source, R.id.select_payment_date_item_value, "field 'valueText'"), R.id.select_payment_date_item_value, "field 'valueText'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPaymentDateViewHolder target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
    target.labelText = null;
    target.valueText = null;
  }
}
