/*
 * Holds the bindings shared by every selectable payment-method row: a radio button and four text
 * views for the name, description, cardholder name and convenience fee. Subclasses call this
 * constructor first, then attach their own root-click listener, and call this unbind last. Unlike
 * the other bindings here, it is not final. No listeners are attached at this level, so unbind
 * only nulls fields.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public class BaseAccountViewHolder_ViewBinding implements Unbinder {
  /**
   * Subclasses declare their own target field that hides this one. This copy is the one that this
   * class's unbind checks and clears.
   */
  public BaseAccountViewHolder target;

  public BaseAccountViewHolder_ViewBinding(BaseAccountViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has the wrong type, so every row layout
    // using this binding must contain all five ids.
    target.radioButton = Utils.castView(Utils.findRequiredView(source, R.id.select_payment_item_radio_button, "field 'radioButton'"), R.id.select_payment_item_radio_button, "field 'radioButton'", RadioButton.class);
    target.nameView = Utils.castView(Utils.findRequiredView(source, R.id.select_payment_item_name, "field 'nameView'"), R.id.select_payment_item_name, "field 'nameView'", TextView.class);
    target.descriptionView = Utils.castView(Utils.findRequiredView(source, R.id.select_payment_item_description, "field 'descriptionView'"), R.id.select_payment_item_description, "field 'descriptionView'", TextView.class);
    target.cardholderNameView = Utils.castView(Utils.findRequiredView(source, R.id.select_payment_item_cardholder, "field 'cardholderNameView'"), R.id.select_payment_item_cardholder, "field 'cardholderNameView'", TextView.class);
    target.convenienceFeeView = Utils.castView(Utils.findRequiredView(source, R.id.select_payment_item_convenience_fee, "field 'convenienceFeeView'"), R.id.select_payment_item_convenience_fee, "field 'convenienceFeeView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseAccountViewHolder target = this.target;
    // The first unbind nulls target, so a second call reaching here throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
    target.nameView = null;
    target.descriptionView = null;
    target.cardholderNameView = null;
    target.convenienceFeeView = null;
  }
}
