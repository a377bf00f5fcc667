/*
 * Binds the bank account number screen. Two input layouts hold the number and its confirmation,
 * and a tap on submit validates the entries and pushes the outcome to the store's submit subject.
 * The length check on the first entry comes before the equality check, so a too-short number
 * reports the invalid-number message even when the two entries also differ. unbind clears both
 * inputs and the submit listener, then the parent's cancel binding.
 */
package com.solretia.weenergies.screens.carddetail;

import android.view.View;

import com.solretia.weenergies.view.WecInputLayout;
import com.wecenergygroup.wps.R;

import app.base.ErrorType;
import app.base.UiModelResults;
import app.common.ResourceText;
import app.paymentmethods.BankAccountStore;

import arrow.core.Either;

import q.b.b;
import q.b.c;

import kotlin.Unit;
import t.y.l;

public final class BankAccountNumberFragment_ViewBinding extends BaseAddBankAccountFragment_ViewBinding {
  public BankAccountNumberFragment target;

  public View submitView;

  public BankAccountNumberFragment_ViewBinding(final BankAccountNumberFragment target, View source) {
    super(target, source);

    this.target = target;

    target.numberInputView = c.b(c.c(source, R.id.bank_account_number_input, "field 'numberInputView'"),
        R.id.bank_account_number_input, "field 'numberInputView'", WecInputLayout.class);
    target.confirmInputView = c.b(c.c(source, R.id.bank_account_number_confirm_input, "field 'confirmInputView'"),
        R.id.bank_account_number_confirm_input, "field 'confirmInputView'", WecInputLayout.class);
    View view;
    view = c.c(source, R.id.bank_account_number_submit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // The confirm error is hidden before validating, so an error from an earlier tap does not
        // stay visible when this one passes; showing any new error is left to whoever listens to
        // the subject.
        target.confirmInputView.setErrorVisible(false);
        BankAccountStore store = target.getViewModel();
        String accountNumber = target.numberInputView.getInputValue().toString();
        String confirmAccountNumber = target.confirmInputView.getInputValue().toString();
        Either<ErrorType, Unit> result;
        // Account numbers must be 4 to 17 characters long, ignoring surrounding whitespace.
        int length = l.T(accountNumber).toString().length();
        // Example: "123" has length 3 and fails, a 17-character number passes, and an 18-character
        // one fails.
        if (length < 4 || length > 17) {
          result = UiModelResults.toErrorResult(e.f.a.c.a.I0(new ResourceText(R.string.bank_account_number_invalid)));
        } else if (!accountNumber.equals(confirmAccountNumber)) {
          result = UiModelResults.toErrorResult(e.f.a.c.a.I0(new ResourceText(R.string.bank_account_number_confirm_error)));
        } else {
          result = UiModelResults.unitResult;
        }
        // Each branch sets exactly one result, success or an error carrying a string resource, so
        // subscribers get one event per tap.
        store.getEvents().getSubmitSubject().onNext(result);
      }
    });
  }

  @Override
  public void unbind() {
    BankAccountNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberInputView = null;
    target.confirmInputView = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
