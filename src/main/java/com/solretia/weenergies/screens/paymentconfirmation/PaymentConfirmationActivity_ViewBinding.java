/*
 * Binds the payment confirmation screen's views into the activity and wires two listeners that
 * share one value held in the view model. Toggle changes are pushed into the
 * pushNotificationEnabled processor. The done button closes the screen and then reads that
 * processor's latest value to start a preference request, whose subscription the view model keeps.
 * unbind undoes the field assignments and listeners, and it may run only once per binding.
 */
package com.solretia.weenergies.screens.paymentconfirmation;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.solretia.weenergies.view.PaymentConfirmationLineItemView;
import com.wecenergygroup.wps.R;

import app.account.domain.DataError;
import app.account.domain.ErrorMappingKt;
import app.billing.alerts.PaymentConfirmViewModel;
import app.billing.alerts.PreferenceFlowMapper;
import app.billing.alerts.ResultForwarder;
import app.billing.alerts.ResultStateMapper;
import app.analytics.CollectionUtils;

import q.b.b;
import q.b.c;

import io.reactivex.processors.BehaviorProcessor;
import r.a.g0.d;
import io.reactivex.Single;

import kotlin.Unit;

public final class PaymentConfirmationActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PaymentConfirmationActivity target;

  public View pushNotificationToggleView;

  public View primaryCtaView;

  /**
   * super(target, source) runs before any screen-specific field is set, so the base binding's work
   * comes first.
   */
  public PaymentConfirmationActivity_ViewBinding(final PaymentConfirmationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.amountView = c.b(c.c(source, R.id.amount, "field 'amountView'"), R.id.amount, "field 'amountView'", TextView.class);
    target.paidToAccountBalanceView = c.b(c.c(source, R.id.paid_to_account_balance, "field 'paidToAccountBalanceView'"), R.id.paid_to_account_balance, "field 'paidToAccountBalanceView'", PaymentConfirmationLineItemView.class);
    target.convenienceFeeView = c.b(c.c(source, R.id.convenience_fee, "field 'convenienceFeeView'"), R.id.convenience_fee, "field 'convenienceFeeView'", PaymentConfirmationLineItemView.class);
    target.paymentMethodView = c.b(c.c(source, R.id.payment_method, "field 'paymentMethodView'"), R.id.payment_method, "field 'paymentMethodView'", PaymentConfirmationLineItemView.class);
    target.paymentDateView = c.b(c.c(source, R.id.payment_date, "field 'paymentDateView'"), R.id.payment_date, "field 'paymentDateView'", PaymentConfirmationLineItemView.class);
    target.transactionIdView = c.b(c.c(source, R.id.transaction_id, "field 'transactionIdView'"), R.id.transaction_id, "field 'transactionIdView'", PaymentConfirmationLineItemView.class);
    target.statusMessageGroup = c.b(c.c(source, R.id.status_message_group, "field 'statusMessageGroup'"), R.id.status_message_group, "field 'statusMessageGroup'", Group.class);
    target.statusMessageView = c.b(c.c(source, R.id.status_message, "field 'statusMessageView'"), R.id.status_message, "field 'statusMessageView'", TextView.class);
    target.pushNotificationGroup = c.b(c.c(source, R.id.push_notification_toggle_group, "field 'pushNotificationGroup'"), R.id.push_notification_toggle_group, "field 'pushNotificationGroup'", Group.class);
    // The toggle view is stored only in this binding, not on the target, so that unbind can still
    // reach it to remove the listener.
    View view = c.c(source, R.id.push_notification_toggle, "method 'onPushNotificationToggleCheckedChange'");
    pushNotificationToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        BehaviorProcessor pushNotificationEnabled = target.getViewModel().pushNotificationEnabled;
        Boolean checked = isChecked;
        arrow.core.Either<DataError, Unit> unitResult = ErrorMappingKt.getUnitDataModel();
        // Every change emits a Right holding the new state, so switching on emits Right(true).
        // Because the processor is a BehaviorProcessor, it keeps that latest value for whoever
        // subscribes later.
        pushNotificationEnabled.onNext(new arrow.core.Either.Right<>(checked));
      }
    });
    view = c.c(source, R.id.primary_cta, "method 'onDoneClick'");
    primaryCtaView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        PaymentConfirmViewModel viewModel = target.getViewModel();
        // finish is requested before the request is built, so closing the screen does not wait for
        // the preference result.
        viewModel.navigator.finish();
        io.reactivex.disposables.CompositeDisposable disposables = viewModel.getDisposables();
        // firstOrError yields the processor's current value, or an error if the toggle never
        // emitted. That value is passed through PreferenceFlowMapper via flatMap and then mapped
        // by ResultStateMapper.INSTANCE.
        Single result = viewModel.pushNotificationEnabled.firstOrError().flatMap(new PreferenceFlowMapper(viewModel)).map(ResultStateMapper.INSTANCE);
        // The value returned by d.f is added to the view model's disposables, which ties it to the
        // view model rather than to the activity or this binding.
        CollectionUtils.addDisposable(disposables, d.f(result, null, new ResultForwarder(viewModel), 1));
      }
    });
  }

  @Override
  public void unbind() {
    PaymentConfirmationActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing everything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountView = null;
    target.paidToAccountBalanceView = null;
    target.convenienceFeeView = null;
    target.paymentMethodView = null;
    target.paymentDateView = null;
    target.transactionIdView = null;
    target.statusMessageGroup = null;
    target.statusMessageView = null;
    target.pushNotificationGroup = null;

    ((CompoundButton) pushNotificationToggleView).setOnCheckedChangeListener(null);
    pushNotificationToggleView = null;
    // Both listeners are anonymous classes that hold the final target parameter, so they are
    // detached to stop the views from keeping the activity reachable.
    primaryCtaView.setOnClickListener(null);
    primaryCtaView = null;

    // The base unbind runs last, after every field this subclass owns has been cleared.
    super.unbind();
  }
}
