/*
 * Binds the bank nickname screen. It stores the nickname input on the fragment and turns a tap on
 * the submit control into a BankNameSubmitAction run by the fragment, so no check on the nickname
 * happens in this class. Toolbar cancel handling comes from the parent binding, whose constructor
 * runs first and whose unbind runs last.
 */
package com.solretia.weenergies.screens.carddetail;

import android.view.View;

import com.solretia.weenergies.view.WecInputLayout;
import com.wecenergygroup.wps.R;

import app.paymentmethods.BankNameSubmitAction;

import q.b.b;
import q.b.c;

public final class BankNameFragment_ViewBinding extends BaseAddBankAccountFragment_ViewBinding {
  public BankNameFragment target;

  public View submitView;

  public BankNameFragment_ViewBinding(final BankNameFragment target, View source) {
    super(target, source);

    this.target = target;

    target.nicknameInputView = c.b(c.c(source, R.id.bank_nickname_input, "field 'nicknameInputView'"),
        R.id.bank_nickname_input, "field 'nicknameInputView'", WecInputLayout.class);
    View view;
    view = c.c(source, R.id.bank_name_submit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // A new action is created on each tap and is given the fragment itself.
        target.runAction(new BankNameSubmitAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    BankNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nickname input lives on the fragment; the submit View is held in this binding's own
    // field.
    target.nicknameInputView = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
