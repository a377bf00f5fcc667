/*
 * Wires MakePaymentActivity to its layout: the constructor fills the activity's view fields from
 * the source view and attaches click listeners, and unbind undoes both. The four payment controls
 * (method, amount and date cards, plus the submit button) and the fee tooltip each hand a new
 * action built around the activity to target.runAction. The toolbar cancel view instead pushes a
 * value into the view model's navigation commands processor. Each view that gets a listener is
 * also kept in this object's own fields, so unbind can detach the listeners after it clears the
 * activity's fields; unbind works once per instance, and a second call throws.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.solretia.weenergies.view.AdapterView;
import com.wecenergygroup.wps.R;

import app.common.LatestValueProcessor;
import app.base.ErrorType;
import app.base.UiModelResults;
import app.core.common.ui.makepayment.PaymentAmountClickAction;
import app.core.common.ui.makepayment.PaymentMethodClickAction;
import app.core.common.ui.makepayment.PaymentDateClickAction;
import app.core.common.ui.makepayment.SubmitPaymentAction;
import app.core.common.ui.makepayment.ConvenienceFeeTooltipClickAction;

import arrow.core.Either;

import q.b.b;
import q.b.c;

import kotlin.Unit;

public final class MakePaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity from construction until unbind; null marks an instance that is already
   * unbound, and unbind checks this before doing anything.
   */
  public MakePaymentActivity boundActivity;

  /**
   * Kept only so unbind can remove the listener set on this view in the constructor; the other
   * View fields below serve the same purpose.
   */
  public View paymentMethodCardView;

  public View paymentAmountCardView;

  public View paymentDateCardView;

  public View submitButtonView;

  public View convenienceFeeTooltipView;

  /**
   * Unlike the other views, this one has no matching activity field; it is stored solely so its
   * listener can be cleared.
   */
  public View toolbarCancelView;

  public MakePaymentActivity_ViewBinding(final MakePaymentActivity target, View source) {
    // Java runs the superclass constructor first; the base binding's own state is released later
    // by super.unbind at the end of unbind.
    super(target, source);
    View view;

    boundActivity = target;

    target.totalPaymentAmountView = c.b(c.c(source, R.id.make_payment_total_amount, "field 'totalPaymentAmountView'"), R.id.make_payment_total_amount, "field 'totalPaymentAmountView'", TextView.class);
    target.dueDateView = c.b(c.c(source, R.id.make_payment_due_date, "field 'dueDateView'"), R.id.make_payment_due_date, "field 'dueDateView'", TextView.class);
    target.accountStatusList = c.b(c.c(source, R.id.account_status_list, "field 'accountStatusList'"), R.id.account_status_list, "field 'accountStatusList'", AdapterView.class);
    // One view reference feeds both the paymentMethodCard field and the listener, so the card the
    // activity holds is the same object that carries the click handler.
    view = c.c(source, R.id.make_payment_actions_method, "field 'paymentMethodCard' and method 'onPaymentCardClick'");
    target.paymentMethodCard = c.b(view, R.id.make_payment_actions_method, "field 'paymentMethodCard'", PaymentItemCard.class);
    paymentMethodCardView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        // Each run of a builds a fresh PaymentMethodClickAction around the activity instead of
        // reusing one instance; the amount, date, submit and tooltip handlers below follow the
        // same pattern.
        target.runAction(new PaymentMethodClickAction(target));
      }
    });
    view = c.c(source, R.id.make_payment_actions_amount, "field 'paymentAmountCard' and method 'onPaymentAmountClick'");
    target.paymentAmountCard = c.b(view, R.id.make_payment_actions_amount, "field 'paymentAmountCard'", PaymentItemCard.class);
    paymentAmountCardView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        target.runAction(new PaymentAmountClickAction(target));
      }
    });
    view = c.c(source, R.id.make_payment_actions_date, "field 'paymentDateCard' and method 'onPaymentDateClick'");
    target.paymentDateCard = c.b(view, R.id.make_payment_actions_date, "field 'paymentDateCard'", PaymentItemCard.class);
    paymentDateCardView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        target.runAction(new PaymentDateClickAction(target));
      }
    });
    view = c.c(source, R.id.make_payment_submit_button, "field 'submitButton' and method 'onSubmitClick'");
    target.submitButton = c.b(view, R.id.make_payment_submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        target.runAction(new SubmitPaymentAction(target));
      }
    });
    target.convenienceFeeView = c.b(c.c(source, R.id.make_payment_convenience_fee, "field 'convenienceFeeView'"), R.id.make_payment_convenience_fee, "field 'convenienceFeeView'", TextView.class);
    view = c.c(source, R.id.make_payment_convenience_fee_tooltip, "field 'convenienceFeeTooltip' and method 'onTooltipClick'");
    target.convenienceFeeTooltip = c.b(view, R.id.make_payment_convenience_fee_tooltip, "field 'convenienceFeeTooltip'", ImageButton.class);
    convenienceFeeTooltipView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        target.runAction(new ConvenienceFeeTooltipClickAction(target));
      }
    });
    // footerView takes the value of c.c directly, without the c.b wrapper used for the typed
    // fields above.
    target.footerView = c.c(source, R.id.footer, "field 'footerView'");
    view = c.c(source, R.id.toolbar_cancel, "method 'onCancelClick'");
    toolbarCancelView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        // Cancel bypasses runAction: it reads the commands processor from the view model's
        // navigation and emits the shared UiModelResults.unitResult value as the next command.
        LatestValueProcessor<Either<ErrorType, Unit>> commands = target.getViewModel().navigation.commands;
        Either<ErrorType, Unit> cancel = UiModelResults.unitResult;
        commands.onNext(cancel);
      }
    });
  }

  @Override public void unbind() {
    MakePaymentActivity target = boundActivity;
    // A second unbind finds boundActivity null and throws IllegalStateException instead of
    // clearing everything twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields are cleared, so the instance counts as unbound even if a later step
    // throws.
    boundActivity = null;

    target.totalPaymentAmountView = null;
    target.dueDateView = null;
    target.accountStatusList = null;
    target.paymentMethodCard = null;
    target.paymentAmountCard = null;
    target.paymentDateCard = null;
    target.submitButton = null;
    target.convenienceFeeView = null;
    target.convenienceFeeTooltip = null;
    target.footerView = null;

    // Removing the listeners means the views no longer hold anonymous listeners that capture the
    // activity. These fields must still be non-null here, which holds after the constructor has
    // completed.
    paymentMethodCardView.setOnClickListener(null);
    paymentMethodCardView = null;
    paymentAmountCardView.setOnClickListener(null);
    paymentAmountCardView = null;
    paymentDateCardView.setOnClickListener(null);
    paymentDateCardView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    convenienceFeeTooltipView.setOnClickListener(null);
    convenienceFeeTooltipView = null;
    toolbarCancelView.setOnClickListener(null);
    toolbarCancelView = null;

    // Base cleanup runs last, after this class has released everything it set.
    super.unbind();
  }
}
