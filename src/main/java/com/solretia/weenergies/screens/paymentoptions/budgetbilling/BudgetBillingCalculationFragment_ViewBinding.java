/*
 * Binds the budget-billing calculation screen: an enrollment label image, the account name and
 * total amount texts, and three clickable views. The primary button wraps the fragment in an
 * EnrollmentStatusSubscriber and passes it to fragment.runAction. The tooltip does the same with a
 * ResetCalculationAction, and the toolbar button calls onCancelClick. unbind clears the four
 * fragment fields and the three listeners once, then defers to the base binding.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.budget.billing.ui.EnrollmentStatusSubscriber;
import app.budget.billing.ui.ResetCalculationAction;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class BudgetBillingCalculationFragment_ViewBinding extends BaseFragment_ViewBinding {
  public BudgetBillingCalculationFragment fragment;

  public View primaryButtonView;

  public View tooltipView;

  /**
   * Only clicks are bound for the tooltip and the toolbar button, so these two fields are the only
   * references to them.
   */
  public View toolbarButtonView;

  public BudgetBillingCalculationFragment_ViewBinding(final BudgetBillingCalculationFragment fragment,
      View source) {
    super(fragment, source);
    this.fragment = fragment;

    fragment.label = Utils.castView(Utils.findRequiredView(source, R.id.budget_billing_enrollment_label, "field 'label'"), R.id.budget_billing_enrollment_label, "field 'label'", ImageView.class);
    fragment.accountName = Utils.castView(Utils.findRequiredView(source, R.id.account_nickname, "field 'accountName'"), R.id.account_nickname, "field 'accountName'", TextView.class);
    fragment.totalAmount = Utils.castView(Utils.findRequiredView(source, R.id.total_amount, "field 'totalAmount'"), R.id.total_amount, "field 'totalAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.budget_billing_calculation_button, "field 'primaryButton' and method 'onPrimaryButtonClick'");
    fragment.primaryButton = Utils.castView(view, R.id.budget_billing_calculation_button, "field 'primaryButton'", Button.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each accepted click builds a new EnrollmentStatusSubscriber around the fragment and
        // hands it to runAction.
        fragment.runAction(new EnrollmentStatusSubscriber(fragment));
      }
    });
    // The description string only feeds error messages; the click itself runs the
    // ResetCalculationAction below.
    view = Utils.findRequiredView(source, R.id.tooltip, "method 'onCalculationTooltipClick'");
    tooltipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.runAction(new ResetCalculationAction(fragment));
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_button, "method 'onCancelClick'");
    toolbarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    BudgetBillingCalculationFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.label = null;
    fragment.accountName = null;
    fragment.totalAmount = null;
    fragment.primaryButton = null;

    // The three listeners each capture the fragment, so they are removed after the fragment's
    // fields are cleared and before the base unbind.
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    tooltipView.setOnClickListener(null);
    tooltipView = null;
    toolbarButtonView.setOnClickListener(null);
    toolbarButtonView = null;

    super.unbind();
  }
}
