/*
 * Binds the custom pay-arrangement form of PayArrangementCustomizePlanFragment: a scroll
 * container, balance text, down-payment and installment-amount inputs with their minimum, error
 * and remainder texts, the payment count and a select-plan button. The down-payment input calls
 * onDownPaymentKeyboardDismissed on any editor action and on losing focus. The amount input calls
 * onAmountKeyboardDismissed only on losing focus. The select-plan button pushes a CUSTOM display
 * mode into the view model's plan-type processor and then calls calculate, and unbind removes
 * every listener set here, including the editor-action listener.
 */
package com.solretia.weenergies.screens.zennevia;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.KeyboardDismissListenerEditText;
import com.wecenergygroup.wps.R;

import app.zennevia.PaymentArrangementViewModel;
import app.account.domain.DataError;
import app.account.domain.ErrorMappingKt;
import app.analytics.DisplayMode;

import kotlin.Unit;

/**
 * View binding for {@link PayArrangementCustomizePlanFragment}
 */
public final class PayArrangementCustomizePlanFragment_ViewBinding extends BaseFragment_ViewBinding {
  public PayArrangementCustomizePlanFragment target;

  /**
   * Same view as target.downPaymentView, kept so unbind can remove both its editor-action and its
   * focus listener after the fragment field is cleared.
   */
  public View downPaymentInputView;

  /**
   * Kept only to detach the focus listener in unbind. No editor-action listener is set on this
   * input, so its IME action keeps the default behaviour.
   */
  public View amountInputView;

  public View selectPlanButtonView;

  public PayArrangementCustomizePlanFragment_ViewBinding(
      final PayArrangementCustomizePlanFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.scrollContainer = Utils.castView(
         Utils.findRequiredView(source, R.id.pay_arrangement_customize_scroll_container, "field 'scrollContainer'"),
        R.id.pay_arrangement_customize_scroll_container, "field 'scrollContainer'", ScrollView.class);
    target.balance = Utils.castView(
         Utils.findRequiredView(source, R.id.pay_arrangement_customize_balance, "field 'balance'"),
        R.id.pay_arrangement_customize_balance, "field 'balance'", TextView.class);
    // One lookup serves the field and both listeners. The field is cast to
    // KeyboardDismissListenerEditText, so the layout view must be of that class or castView throws
    // at bind time.
    view = Utils.findRequiredView(source, R.id.pay_arrangement_customize_down_payment, "field 'downPaymentView', method 'onDownPaymentNextPressed', and method 'onDownPaymentFocusChange'");
    target.downPaymentView = Utils.castView(
        view, R.id.pay_arrangement_customize_down_payment, "field 'downPaymentView'", KeyboardDismissListenerEditText.class);
    downPaymentInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes every editor action, including the IME next action, so focus
        // does not move on by itself. onDownPaymentKeyboardDismissed can then run again when focus is later
        // lost, so it must tolerate repeated calls.
        target.onDownPaymentKeyboardDismissed();
        return true;
      }
    });
    // Leaving the field by tapping elsewhere also reaches the dismissed handler, while gaining
    // focus does nothing.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean hasFocus) {
        if (!hasFocus) {
          target.onDownPaymentKeyboardDismissed();
        }
      }
    });
    target.downPaymentMinView = Utils.castView(
         Utils.findRequiredView(source, R.id.pay_arrangement_customize_down_payment_minimum, "field 'downPaymentMinView'"),
        R.id.pay_arrangement_customize_down_payment_minimum, "field 'downPaymentMinView'", TextView.class);
    target.downPaymentErrorView = Utils.castView(
         Utils.findRequiredView(source, R.id.pay_arrangement_customize_down_payment_error, "field 'downPaymentErrorView'"),
        R.id.pay_arrangement_customize_down_payment_error, "field 'downPaymentErrorView'", TextView.class);
    target.remainingBalanceView = Utils.castView(
         Utils.findRequiredView(source, R.id.pay_arrangement_customize_remaining_balance, "field 'remainingBalanceView'"),
        R.id.pay_arrangement_customize_remaining_balance, "field 'remainingBalanceView'", TextView.class);
    target.remainingBalancePromptView = Utils.castView(
         Utils.findRequiredView(source, R.id.pay_arrangement_customize_remainder_prompt, "field 'remainingBalancePromptView'"),
        R.id.pay_arrangement_customize_remainder_prompt, "field 'remainingBalancePromptView'", HtmlTextView.class);
    // Only a focus listener is attached, so amount changes reach the fragment only when the field
    // loses focus, not on each keystroke or on the IME action.
    view = Utils.findRequiredView(source, R.id.pay_arrangement_customize_amount, "field 'amountView' and method 'onInstallmentAmountChange'");
    target.amountView = Utils.castView(
        view, R.id.pay_arrangement_customize_amount, "field 'amountView'", KeyboardDismissListenerEditText.class);
    amountInputView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean hasFocus) {
        if (!hasFocus) {
          target.onAmountKeyboardDismissed();
        }
      }
    });
    target.amountErrorView = Utils.castView(
         Utils.findRequiredView(source, R.id.pay_arrangement_customize_amount_error, "field 'amountErrorView'"),
        R.id.pay_arrangement_customize_amount_error, "field 'amountErrorView'", TextView.class);
    target.paymentCountView = Utils.castView(
         Utils.findRequiredView(source, R.id.pay_arrangement_customize_count, "field 'paymentCountView'"),
        R.id.pay_arrangement_customize_count, "field 'paymentCountView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_arrangement_customize_button, "field 'selectPlanButton' and method 'onSelectPlanClicked'");
    target.selectPlanButton = Utils.castView(
        view, R.id.pay_arrangement_customize_button, "field 'selectPlanButton'", Button.class);
    selectPlanButtonView = view;
    // Each tap pushes CUSTOM again even if it is already the latest value, so subscribers can see
    // a repeated item before calculate runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // CUSTOM is pushed into the selection subject before calculate runs, so any
        // read of the selection during that call sees the custom plan. Swapping the two steps
        // would continue with the earlier selection.
        PaymentArrangementViewModel viewModel = target.getViewModel();
        // The processor is used as a raw type, so onNext accepts any value and the compiler does
        // not check the Either.Right wrapping against what subscribers expect. As a
        // BehaviorProcessor, it hands the last pushed value to anyone who subscribes later.
        io.reactivex.processors.BehaviorProcessor selectionSubject = viewModel.getPlanTypeProcessor();
        DisplayMode mode = DisplayMode.CUSTOM;
        arrow.core.Either<DataError, Unit> defaultResult = ErrorMappingKt.getUnitDataModel();
        // Wrapped as Either.Right, so the selection arrives as a successful value rather than a
        // DataError.
        selectionSubject.onNext(new arrow.core.Either.Right<>(mode));
        viewModel.calculate();
      }
    });
  }

  @Override
  public void unbind() {
    PayArrangementCustomizePlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollContainer = null;
    target.balance = null;
    target.downPaymentView = null;
    target.downPaymentMinView = null;
    target.downPaymentErrorView = null;
    target.remainingBalanceView = null;
    target.remainingBalancePromptView = null;
    target.amountView = null;
    target.amountErrorView = null;
    target.paymentCountView = null;
    target.selectPlanButton = null;

    ((TextView) downPaymentInputView).setOnEditorActionListener(null);
    downPaymentInputView.setOnFocusChangeListener(null);
    downPaymentInputView = null;
    amountInputView.setOnFocusChangeListener(null);
    amountInputView = null;
    selectPlanButtonView.setOnClickListener(null);
    selectPlanButtonView = null;

    super.unbind();
  }
}
