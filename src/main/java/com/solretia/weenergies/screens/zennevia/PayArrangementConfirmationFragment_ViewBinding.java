/*
 * Binds the pay-arrangement confirmation screen: the terms text, down-payment amount and due date,
 * and the payment schedule RecyclerView are stored on PayArrangementConfirmationFragment. The
 * primary button runs ConfirmationLoadAction and the secondary button runs ResetStateAction, each
 * built with the fragment and passed to its runAction. Neither button is stored on the fragment,
 * so this binding keeps both views for unbind. unbind removes their listeners after nulling the
 * fragment fields and before the base class unbinds.
 */
package com.solretia.weenergies.screens.zennevia;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.zennevia.ConfirmationLoadAction;
import app.zennevia.ResetStateAction;

/**
 * View binding for {@link PayArrangementConfirmationFragment}
 */
public final class PayArrangementConfirmationFragment_ViewBinding extends BaseFragment_ViewBinding {
  public PayArrangementConfirmationFragment target;

  /**
   * Held only for unbind, since the fragment has no field for this button.
   */
  public View primaryButtonView;

  public View secondaryButtonView;

  public PayArrangementConfirmationFragment_ViewBinding(
      final PayArrangementConfirmationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.appealTermsView = Utils.castView(
         Utils.findRequiredView(source, R.id.pay_arrangement_confirmation_terms, "field 'appealTermsView'"),
        R.id.pay_arrangement_confirmation_terms, "field 'appealTermsView'", TextView.class);
    // down_payment_amount and down_payment_due_date are also bound by the default plans screen.
    // Each binding looks them up only inside its own source view, so the shared ids don't clash.
    target.downPaymentAmount = Utils.castView(
         Utils.findRequiredView(source, R.id.down_payment_amount, "field 'downPaymentAmount'"),
        R.id.down_payment_amount, "field 'downPaymentAmount'", TextView.class);
    target.downPaymentDueDateView = Utils.castView(
         Utils.findRequiredView(source, R.id.down_payment_due_date, "field 'downPaymentDueDateView'"),
        R.id.down_payment_due_date, "field 'downPaymentDueDateView'", TextView.class);
    target.paymentScheduleList = Utils.castView(
         Utils.findRequiredView(source, R.id.payment_schedule_list, "field 'paymentScheduleList'"),
        R.id.payment_schedule_list, "field 'paymentScheduleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pay_arrangement_confirmation_primary_button, "method 'onPrimaryButtonClick'");
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.runAction(new ConfirmationLoadAction(target));
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_arrangement_confirmation_secondary_button, "method 'onSecondaryButtonClick'");
    secondaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Each click builds a new action object holding the fragment, so no action instance is
        // reused across taps here.
        target.runAction(new ResetStateAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    PayArrangementConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appealTermsView = null;
    target.downPaymentAmount = null;
    target.downPaymentDueDateView = null;
    target.paymentScheduleList = null;

    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;

    super.unbind();
  }
}
