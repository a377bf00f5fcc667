/*
 * Binds the routing number screen. The fragment gets its input layout, and a tap on submit hides
 * any earlier error, checks the length of the entry and sends a success or error result to the
 * view model's result subject. There is no confirmation field here, and the length is taken from
 * the string exactly as entered.
 */
package com.solretia.weenergies.screens.carddetail;

import android.view.View;

import com.solretia.weenergies.view.WecInputLayout;
import com.wecenergygroup.wps.R;

import app.base.UiModelResults;
import app.common.ResourceText;
import app.paymentmethods.PaymentMethodsViewModel2;

import q.b.b;
import q.b.c;

public final class RoutingNumberFragment_ViewBinding extends BaseAddBankAccountFragment_ViewBinding {
  public RoutingNumberFragment target;

  public View submitView;

  public RoutingNumberFragment_ViewBinding(final RoutingNumberFragment target, View source) {
    super(target, source);

    this.target = target;

    target.inputView = c.b(c.c(source, R.id.routing_number_input, "field 'inputView'"), R.id.routing_number_input,
        "field 'inputView'", WecInputLayout.class);
    View view;
    view = c.c(source, R.id.routing_number_submit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.inputView.setErrorVisible(false);
        PaymentMethodsViewModel2 viewModel = target.getViewModel();
        String routingNumber = target.inputView.getInputValue().toString();
        // Routing numbers are exactly 9 characters long.
        if (routingNumber.length() == 9) {
          viewModel.getSubjects().getResultSubject().onNext(UiModelResults.unitResult);
        } else {
          // The error result carries the inline error string resource; showing it on the input is
          // left to subscribers of the subject.
          viewModel.getSubjects().getResultSubject().onNext(
              UiModelResults.toErrorResult(e.f.a.c.a.I0(new ResourceText(R.string.routing_number_inline_error))));
        }
      }
    });
  }

  @Override
  public void unbind() {
    RoutingNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
