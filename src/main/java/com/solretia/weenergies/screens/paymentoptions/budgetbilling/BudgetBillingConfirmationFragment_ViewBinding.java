/*
 * Binds the budget-billing confirmation screen's header, amount and HTML body text views into the
 * fragment. It wires the primary button, which has no fragment field, to run a
 * ResetConfirmationAction through fragment.runAction. unbind clears the three fields and the
 * button's listener once and throws IllegalStateException if called again.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling;

import android.view.View;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.HtmlTextView;
import com.wecenergygroup.wps.R;

import app.budget.billing.ui.ResetConfirmationAction;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class BudgetBillingConfirmationFragment_ViewBinding extends BaseFragment_ViewBinding {
  public BudgetBillingConfirmationFragment fragment;

  public View primaryButtonView;

  public BudgetBillingConfirmationFragment_ViewBinding(final BudgetBillingConfirmationFragment fragment,
      View source) {
    super(fragment, source);
    this.fragment = fragment;

    fragment.header = Utils.castView(Utils.findRequiredView(source, R.id.budget_billing_confirmation_header, "field 'header'"), R.id.budget_billing_confirmation_header, "field 'header'", TextView.class);
    fragment.amountLabel = Utils.castView(Utils.findRequiredView(source, R.id.budget_billing_confirmation_amount, "field 'amountLabel'"), R.id.budget_billing_confirmation_amount, "field 'amountLabel'", TextView.class);
    // The body is cast to HtmlTextView, so the view with this id must be of that class or castView
    // fails.
    fragment.body = Utils.castView(Utils.findRequiredView(source, R.id.budget_billing_confirmation_body, "field 'body'"), R.id.budget_billing_confirmation_body, "field 'body'", HtmlTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.primary_button, "method 'onPrimaryButtonClick'");
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every accepted tap builds a new ResetConfirmationAction around the fragment.
        fragment.runAction(new ResetConfirmationAction(fragment));
      }
    });
  }

  @Override
  public void unbind() {
    BudgetBillingConfirmationFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.header = null;
    fragment.amountLabel = null;
    fragment.body = null;

    // The button is reachable only through primaryButtonView, so this is the one place its
    // listener is removed.
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;

    super.unbind();
  }
}
