/*
 * Binds a payment schedule row holder's date and amount text views from its item view and clears
 * them on unbind. There are no listeners and no base binding class, so unbind only nulls the two
 * fields. A second unbind throws.
 */
package com.solretia.weenergies.screens.zennevia;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class PaymentScheduleHolder_ViewBinding implements Unbinder {
  public PaymentScheduleHolder target;

  public PaymentScheduleHolder_ViewBinding(PaymentScheduleHolder target, View source) {
    this.target = target;

    target.scheduleDate = Utils.castView(Utils.findRequiredView(source, R.id.payment_schedule_date, "field 'scheduleDate'"), R.id.payment_schedule_date, "field 'scheduleDate'", TextView.class);
    target.scheduleAmount = Utils.castView(Utils.findRequiredView(source, R.id.payment_schedule_amount, "field 'scheduleAmount'"), R.id.payment_schedule_amount, "field 'scheduleAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentScheduleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleDate = null;
    target.scheduleAmount = null;
  }
}
