/*
 * Binds a bill comparison value row's icon ImageView and its label and value TextViews from
 * source, and clears them on unbind. BillComparisonItem_ViewBinding holds two views of this class,
 * at bill_amount and bill_temperature.
 */
package com.solretia.weenergies.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class BillComparisonItemValueView_ViewBinding implements Unbinder {
  public BillComparisonItemValueView target;

  public BillComparisonItemValueView_ViewBinding(BillComparisonItemValueView target, View source) {
    this.target = target;

    // The ids leftImage and label, with the same field names, are also bound by
    // ScheduleAppointmentOverviewLineItemView_ViewBinding, so renaming either id touches both
    // bindings.
    target.leftImageView = c.b(c.c(source, R.id.leftImage, "field 'leftImageView'"), R.id.leftImage, "field 'leftImageView'", ImageView.class);
    target.labelView = c.b(c.c(source, R.id.label, "field 'labelView'"), R.id.label, "field 'labelView'", TextView.class);
    target.valueView = c.b(c.c(source, R.id.value, "field 'valueView'"), R.id.value, "field 'valueView'", TextView.class);
  }

  @Override
  public void unbind() {
    BillComparisonItemValueView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImageView = null;
    target.labelView = null;
    target.valueView = null;
  }
}
