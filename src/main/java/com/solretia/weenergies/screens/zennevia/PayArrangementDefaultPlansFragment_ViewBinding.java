/*
 * Binds the default pay-arrangement plans screen of PayArrangementDefaultPlansFragment:
 * down-payment description, amount and due date, the remaining-balance message, the list of
 * default plans, and two buttons. The primary button and the custom plan link each pass a new
 * action object holding the fragment to runAction. Both are also stored on the fragment and kept
 * here, so unbind can clear the fields and then the listeners before the base class unbinds.
 */
package com.solretia.weenergies.screens.zennevia;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.HtmlTextView;
import com.wecenergygroup.wps.R;

import app.zennevia.DefaultPlansRefresher;
import app.zennevia.SelectDefaultPlanAction;

/**
 * View binding for {@link PayArrangementDefaultPlansFragment}
 */
public final class PayArrangementDefaultPlansFragment_ViewBinding extends BaseFragment_ViewBinding {
  public PayArrangementDefaultPlansFragment target;

  public View primaryButtonView;

  /**
   * Same view as target.customPlan, which is bound as a TextView rather than a Button, so the link
   * is plain text with a click listener.
   */
  public View customPlanView;

  public PayArrangementDefaultPlansFragment_ViewBinding(
      final PayArrangementDefaultPlansFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // down_payment_description and remaining_balance must be HtmlTextView in the layout, or
    // castView throws at bind time.
    target.downPaymentMessage = Utils.castView(
         Utils.findRequiredView(source, R.id.down_payment_description, "field 'downPaymentMessage'"),
        R.id.down_payment_description, "field 'downPaymentMessage'", HtmlTextView.class);
    target.downPaymentAmount = Utils.castView(
         Utils.findRequiredView(source, R.id.down_payment_amount, "field 'downPaymentAmount'"),
        R.id.down_payment_amount, "field 'downPaymentAmount'", TextView.class);
    target.dueDate = Utils.castView(
         Utils.findRequiredView(source, R.id.down_payment_due_date, "field 'dueDate'"),
        R.id.down_payment_due_date, "field 'dueDate'", TextView.class);
    target.remainingBalanceMessageView = Utils.castView(
         Utils.findRequiredView(source, R.id.remaining_balance, "field 'remainingBalanceMessageView'"),
        R.id.remaining_balance, "field 'remainingBalanceMessageView'", HtmlTextView.class);
    target.defaultsList = Utils.castView(
         Utils.findRequiredView(source, R.id.defaults_list, "field 'defaultsList'"),
        R.id.defaults_list, "field 'defaultsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.primary_button, "field 'primaryButton' and method 'onPrimaryButtonClick'");
    target.primaryButton = Utils.castView(
        view, R.id.primary_button, "field 'primaryButton'", Button.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The primary button runs SelectDefaultPlanAction and the custom plan link runs
        // DefaultPlansRefresher. Both go through the fragment's runAction.
        target.runAction(new SelectDefaultPlanAction(target));
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_plan, "field 'customPlan' and method 'onSecondaryButtonClick'");
    target.customPlan = Utils.castView(
        view, R.id.custom_plan, "field 'customPlan'", TextView.class);
    customPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The final target is captured by this listener and read only when tapped. unbind removes
        // the listener, so taps after unbind no longer reach the fragment.
        target.runAction(new DefaultPlansRefresher(target));
      }
    });
  }

  @Override
  public void unbind() {
    PayArrangementDefaultPlansFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downPaymentMessage = null;
    target.downPaymentAmount = null;
    target.dueDate = null;
    target.remainingBalanceMessageView = null;
    target.defaultsList = null;
    target.primaryButton = null;
    target.customPlan = null;

    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    customPlanView.setOnClickListener(null);
    customPlanView = null;

    super.unbind();
  }
}
