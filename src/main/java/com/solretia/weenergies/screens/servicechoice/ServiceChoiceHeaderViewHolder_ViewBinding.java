/*
 * Binds the single message text view into the header holder on construction and nulls it on
 * unbind, which throws if the bindings were already cleared.
 */
package com.solretia.weenergies.screens.servicechoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class ServiceChoiceHeaderViewHolder_ViewBinding implements Unbinder {
  public ServiceChoiceHeaderViewHolder target;

  public ServiceChoiceHeaderViewHolder_ViewBinding(ServiceChoiceHeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id, or if that view is not a TextView.
    target.message = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceChoiceHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
  }
}
