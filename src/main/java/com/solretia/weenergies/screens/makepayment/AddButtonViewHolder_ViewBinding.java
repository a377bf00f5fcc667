/*
 * Binds the add-payment button of a list row to its view holder and forwards clicks to the
 * callback of the item the holder currently shows. It implements Unbinder directly because there
 * is no base binding to chain to.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;
import android.widget.TextView;

import app.makepayment.AddButtonItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddButtonViewHolder_ViewBinding implements Unbinder {
  public AddButtonViewHolder target;

  public View paymentButtonView;

  public AddButtonViewHolder_ViewBinding(final AddButtonViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_payment_item_add_button, "field 'paymentButton' and method 'onAddPaymentMethodClick'");
    target.paymentButton = Utils.castView(view, R.id.select_payment_item_add_button, "field 'paymentButton'", TextView.class);
    paymentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target.item is read at click time, so a recycled holder forwards the click to whichever
        // item it was last bound to. If that item is not an AddButtonItem, the cast throws
        // ClassCastException.
        AddButtonItem item = (AddButtonItem) target.item;
        // A null item or a null callback turns the click into a no-op.
        if (item != null) {
          Function0<Unit> onAddClick = item.getOnClick();
          if (onAddClick != null) {
            onAddClick.invoke();
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    AddButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentButton = null;

    // Removing the listener releases the captured holder from the button view.
    paymentButtonView.setOnClickListener(null);
    paymentButtonView = null;
  }
}
