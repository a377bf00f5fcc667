/*
 * Binds the payment methods screen onto a ViewPaymentMethodsActivity. The cards RecyclerView and
 * an empty view are stored on the activity, and the add-a-payment-method button gets a click
 * handler. The base binding is built first in the constructor and released last in unbind.
 */
package com.solretia.weenergies.screens.viewpaymentmethod;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.paymentmethods.viewmodel.ReloadPaymentMethodsAction;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

public final class ViewPaymentMethodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ViewPaymentMethodsActivity target;

  public View addPaymentMethodButtonView;

  public ViewPaymentMethodsActivity_ViewBinding(final ViewPaymentMethodsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.paymentCardsList = Utils.castView(
        Utils.findRequiredView(source, R.id.cards_list, "field 'paymentCardsList'"), R.id.cards_list,
        "field 'paymentCardsList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    View view;
    // The button is not stored on the activity. Only this binding keeps it, in
    // addPaymentMethodButtonView, so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.add_a_payment_method_button, "method 'onAddPaymentMethodButtonClicked'");
    addPaymentMethodButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each debounced click passes a new ReloadPaymentMethodsAction for this activity to
        // runAction.
        target.runAction(new ReloadPaymentMethodsAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    ViewPaymentMethodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentCardsList = null;
    target.emptyView = null;

    addPaymentMethodButtonView.setOnClickListener(null);
    addPaymentMethodButtonView = null;

    super.unbind();
  }
}
