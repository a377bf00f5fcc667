package com.solretia.weenergies.screens.servicechoice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solretia.weenergies.models.ServiceOffering;
import com.wecenergygroup.wps.R;

/**
 * Binds the check box and price of one add-on row to choose; a tap on the check box hands the
 * row's add-on to the holder's click listener.
 */
public final class ServiceChoiceSelectableDetailsViewHolder_ViewBinding implements Unbinder {
  public ServiceChoiceSelectableDetailsViewHolder target;

  public View checkboxView;

  public ServiceChoiceSelectableDetailsViewHolder_ViewBinding(final ServiceChoiceSelectableDetailsViewHolder target,
      View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.add_on_description, "field 'descriptionCheckbox' and method 'onAddOnClick'");
    target.descriptionCheckbox = Utils.castView(view, R.id.add_on_description, "field 'descriptionCheckbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Read at click time, so a recycled row reports the add-on it shows now.
        ServiceOffering offering = target.serviceOffering;
        if (offering != null) {
          target.clickListener.invoke(offering);
        }
      }
    });
    target.price = Utils.castView(Utils.findRequiredView(source, R.id.add_on_price, "field 'price'"), R.id.add_on_price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceChoiceSelectableDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionCheckbox = null;
    target.price = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
  }
}
