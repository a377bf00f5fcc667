/*
 * Connects a pending pay-arrangement fragment to its layout. Five text views and a schedule list
 * are looked up and cast into the fragment's fields, and the secondary button is stored as a plain
 * View. The primary button gets a debounced listener that hands the fragment a
 * PendingFragmentAccountsLoader through runAction. unbind clears all of this, and it may run only
 * once.
 */
package com.solretia.weenergies.screens.zennevia;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.zennevia.PendingFragmentAccountsLoader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class PayArrangementPendingFragment_ViewBinding extends BaseFragment_ViewBinding {
  public PayArrangementPendingFragment target;

  public View viewPrimaryButton;

  public PayArrangementPendingFragment_ViewBinding(final PayArrangementPendingFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.appealTermsView = Utils.castView(Utils.findRequiredView(source, R.id.pay_arrangement_confirmation_terms, "field 'appealTermsView'"), R.id.pay_arrangement_confirmation_terms, "field 'appealTermsView'", TextView.class);
    target.downPaymentAmountView = Utils.castView(Utils.findRequiredView(source, R.id.down_payment_amount, "field 'downPaymentAmountView'"), R.id.down_payment_amount, "field 'downPaymentAmountView'", TextView.class);
    target.dueDateView = Utils.castView(Utils.findRequiredView(source, R.id.down_payment_due_date, "field 'dueDateView'"), R.id.down_payment_due_date, "field 'dueDateView'", TextView.class);
    target.confirmationDisclaimer = Utils.castView(Utils.findRequiredView(source, R.id.pay_arrangement_confirmation_disclaimer, "field 'confirmationDisclaimer'"), R.id.pay_arrangement_confirmation_disclaimer, "field 'confirmationDisclaimer'", TextView.class);
    target.paymentScheduleList = Utils.castView(Utils.findRequiredView(source, R.id.payment_schedule_list, "field 'paymentScheduleList'"), R.id.payment_schedule_list, "field 'paymentScheduleList'", RecyclerView.class);
    // There is no cast here because the field only needs a View, so any widget type with this id
    // is accepted.
    target.secondaryButton = Utils.findRequiredView(source, R.id.pay_arrangement_confirmation_secondary_button, "field 'secondaryButton'");
    // Only the listener uses this view and it is not stored on the fragment, so the binding keeps
    // it in viewPrimaryButton for unbind.
    view = Utils.findRequiredView(source, R.id.pay_arrangement_confirmation_primary_button, "method 'onPrimaryButtonClick'");
    viewPrimaryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each click builds a new loader that holds the fragment.
        target.runAction(new PendingFragmentAccountsLoader(target));
      }
    });
  }

  @Override
  public void unbind() {
    PayArrangementPendingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appealTermsView = null;
    target.downPaymentAmountView = null;
    target.dueDateView = null;
    target.confirmationDisclaimer = null;
    target.paymentScheduleList = null;
    target.secondaryButton = null;

    // Removing the listener drops the anonymous class that references the fragment, so the view no
    // longer holds on to it.
    viewPrimaryButton.setOnClickListener(null);
    viewPrimaryButton = null;

    super.unbind();
  }
}
