/*
 * Binds a schedule appointment overview row's leftImageView and labelView from the ids leftImage
 * and label, the same ids and field names BillComparisonItemValueView_ViewBinding uses, and clears
 * both fields on unbind.
 */
package com.solretia.weenergies.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class ScheduleAppointmentOverviewLineItemView_ViewBinding implements Unbinder {
  public ScheduleAppointmentOverviewLineItemView target;

  public ScheduleAppointmentOverviewLineItemView_ViewBinding(
      ScheduleAppointmentOverviewLineItemView target, View source) {
    this.target = target;

    target.leftImageView = c.b(c.c(source, R.id.leftImage, "field 'leftImageView'"), R.id.leftImage, "field 'leftImageView'", ImageView.class);
    target.labelView = c.b(c.c(source, R.id.label, "field 'labelView'"), R.id.label, "field 'labelView'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleAppointmentOverviewLineItemView target = this.target;
    // Throws on a second unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImageView = null;
    target.labelView = null;
  }
}
