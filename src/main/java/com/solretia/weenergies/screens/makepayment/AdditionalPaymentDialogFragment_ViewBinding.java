/*
 * Binds the two-button alert of the additional-payment dialog: the title and message text, a
 * submit control on the negative_action id and a cancel control on the positive_action id. Submit
 * hands an AdditionalPaymentClearAction to the fragment and then dismisses the dialog. Cancel only
 * dismisses it. The base dialog bindings are set up first and released last in unbind.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.makepayment.AdditionalPaymentClearAction;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseLayoutDialogFragment_ViewBinding;
import com.wecenergygroup.wps.R;

public final class AdditionalPaymentDialogFragment_ViewBinding extends BaseLayoutDialogFragment_ViewBinding {
  public AdditionalPaymentDialogFragment target;

  public View submitPaymentButtonView;

  public View cancelButtonView;

  public AdditionalPaymentDialogFragment_ViewBinding(final AdditionalPaymentDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.alertTitle = Utils.castView(Utils.findRequiredView(source, R.id.alert_title, "field 'alertTitle'"), R.id.alert_title, "field 'alertTitle'", TextView.class);
    target.alertMessage = Utils.castView(Utils.findRequiredView(source, R.id.alert_message, "field 'alertMessage'"), R.id.alert_message, "field 'alertMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.negative_action, "field 'submitPaymentButton' and method 'onSubmitPayment'");
    // submitPaymentButton is only checked as a TextView, while cancelButton below must be a
    // Button. castView throws if the layout's view is of a different type.
    target.submitPaymentButton = Utils.castView(view, R.id.negative_action, "field 'submitPaymentButton'", TextView.class);
    submitPaymentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The action is dispatched before dismiss, so performAction runs while the dialog is still
        // showing.
        target.performAction(new AdditionalPaymentClearAction(target));
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_action, "field 'cancelButton' and method 'onCancel'");
    target.cancelButton = Utils.castView(view, R.id.positive_action, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel dismisses the dialog without dispatching any action.
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    AdditionalPaymentDialogFragment target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertTitle = null;
    target.alertMessage = null;
    target.submitPaymentButton = null;
    target.cancelButton = null;

    // Both listeners capture the fragment, so they are removed before the view references are
    // dropped.
    submitPaymentButtonView.setOnClickListener(null);
    submitPaymentButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    super.unbind();
  }
}
