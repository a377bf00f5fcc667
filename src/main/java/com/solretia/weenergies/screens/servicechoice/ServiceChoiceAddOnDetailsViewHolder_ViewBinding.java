/*
 * Binds the add-on description and price text views into their holder and nulls them again on
 * unbind. No click handling is attached.
 */
package com.solretia.weenergies.screens.servicechoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class ServiceChoiceAddOnDetailsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind. Calling unbind again throws
   * IllegalStateException.
   */
  public ServiceChoiceAddOnDetailsViewHolder target;

  public ServiceChoiceAddOnDetailsViewHolder_ViewBinding(ServiceChoiceAddOnDetailsViewHolder target,
      View source) {
    this.target = target;

    target.description = Utils.castView(Utils.findRequiredView(source, R.id.add_on_description, "field 'description'"), R.id.add_on_description, "field 'description'", TextView.class);
    target.price = Utils.castView(Utils.findRequiredView(source, R.id.add_on_price, "field 'price'"), R.id.add_on_price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceChoiceAddOnDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.price = null;
  }
}
