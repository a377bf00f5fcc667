/*
 * Binds the budget billing card's views into its fragment and routes card button clicks to
 * performAction as a new BudgetBillingCardAction. The order is the same as the other payment
 * option cards. The base binding runs first, then the fields are filled, and the button view is
 * kept in both the target and this binding. On unbind the fields are cleared, the listener is
 * detached, and the base unbind is called.
 */
package com.solretia.weenergies.screens.paymentoptions;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.payment.summary.BudgetBillingCardAction;

import q.b.b;
import q.b.c;

public final class BudgetBillingCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  public BudgetBillingCardFragment target;

  public View cardButtonView;

  public BudgetBillingCardFragment_ViewBinding(final BudgetBillingCardFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.label = c.b(c.c(source, R.id.enrollment_label, "field 'label'"), R.id.enrollment_label, "field 'label'", ImageView.class);
    target.budgetBillingBody = c.b(c.c(source, R.id.body, "field 'budgetBillingBody'"), R.id.body, "field 'budgetBillingBody'", TextView.class);
    target.enrolledViewGroup = c.b(c.c(source, R.id.enrolled_group, "field 'enrolledViewGroup'"), R.id.enrolled_group, "field 'enrolledViewGroup'", Group.class);
    target.totalAmount = c.b(c.c(source, R.id.amount, "field 'totalAmount'"), R.id.amount, "field 'totalAmount'", TextView.class);
    target.settlementLabel = c.b(c.c(source, R.id.settlement_date, "field 'settlementLabel'"), R.id.settlement_date, "field 'settlementLabel'", TextView.class);
    View view = c.c(source, R.id.budget_billing_card_button, "field 'cardButton' and method 'onLearnMoreClicked'");
    // The view found for the listener is also the one assigned to cardButton, so the field and the
    // click source cannot diverge.
    target.cardButton = c.b(view, R.id.budget_billing_card_button, "field 'cardButton'", Button.class);
    cardButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        // Every click passes a newly built BudgetBillingCardAction, wrapping this fragment, to
        // performAction.
        target.performAction(new BudgetBillingCardAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    BudgetBillingCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of nulling fields a second time.
    this.target = null;

    target.label = null;
    target.budgetBillingBody = null;
    target.enrolledViewGroup = null;
    target.totalAmount = null;
    target.settlementLabel = null;
    target.cardButton = null;

    cardButtonView.setOnClickListener(null);
    cardButtonView = null;

    super.unbind();
  }
}
