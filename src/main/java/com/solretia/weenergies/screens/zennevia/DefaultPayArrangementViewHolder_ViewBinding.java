/*
 * Binds one row of the default pay-arrangement list: the radio button, monthly amount text,
 * payment count text and best-offer icon are found in the row view and set on a
 * DefaultPayArrangementViewHolder. It registers no listeners, so unbind only nulls those fields.
 * Unlike the fragment bindings, it implements Unbinder directly and has no base class to call.
 */
package com.solretia.weenergies.screens.zennevia;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

/**
 * View binding for {@link DefaultPayArrangementViewHolder}
 */
public final class DefaultPayArrangementViewHolder_ViewBinding implements Unbinder {
  public DefaultPayArrangementViewHolder target;

  public DefaultPayArrangementViewHolder_ViewBinding(DefaultPayArrangementViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when an id is missing from the row layout, so every item view passed
    // here must contain all four ids.
    target.radioButton = Utils.castView(
         Utils.findRequiredView(source, R.id.suggested_plan_radio, "field 'radioButton'"),
        R.id.suggested_plan_radio, "field 'radioButton'", RadioButton.class);
    target.amount = Utils.castView(
         Utils.findRequiredView(source, R.id.suggested_plan_monthly_amount, "field 'amount'"),
        R.id.suggested_plan_monthly_amount, "field 'amount'", TextView.class);
    target.count = Utils.castView(
         Utils.findRequiredView(source, R.id.suggested_plan_number_of_payments, "field 'count'"),
        R.id.suggested_plan_number_of_payments, "field 'count'", TextView.class);
    target.bestOfferLabel = Utils.castView(
         Utils.findRequiredView(source, R.id.suggested_plan_best_offer_icon, "field 'bestOfferLabel'"),
        R.id.suggested_plan_best_offer_icon, "field 'bestOfferLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    DefaultPayArrangementViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of silently doing nothing.
    this.target = null;

    target.radioButton = null;
    target.amount = null;
    target.count = null;
    target.bestOfferLabel = null;
  }
}
