/*
 * Binds the delete-bank-account confirmation screen. It stores the account number, bank name and
 * nickname text views and gathers the nickname and bank name rows (value, label and line) into two
 * group fields. A tap on the delete control runs a DeleteConfirmAction on the fragment. It extends
 * the general fragment binding directly, so it has no toolbar cancel wiring from the add-account
 * base, and unbind clears every field and the listener before deferring to the parent.
 */
package com.solretia.weenergies.screens.carddetail.delete;

import android.view.View;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.paymentmethods.delete.DeleteConfirmAction;

import q.b.b;
import q.b.c;

public final class DeleteBankAccountFragment_ViewBinding extends BaseFragment_ViewBinding {
  public DeleteBankAccountFragment target;

  public View deleteView;

  public DeleteBankAccountFragment_ViewBinding(final DeleteBankAccountFragment target, View source) {
    super(target, source);

    this.target = target;

    target.accountNumberView = c.b(c.c(source, R.id.account_number, "field 'accountNumberView'"),
        R.id.account_number, "field 'accountNumberView'", TextView.class);
    target.bankNameView = c.b(c.c(source, R.id.bank_name, "field 'bankNameView'"), R.id.bank_name,
        "field 'bankNameView'", TextView.class);
    target.nicknameView = c.b(c.c(source, R.id.nickname, "field 'nicknameView'"), R.id.nickname,
        "field 'nicknameView'", TextView.class);
    View view;
    view = c.c(source, R.id.delete_bank_account, "method 'onDeleteCardClick'");
    deleteView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // A new action is created on each tap and is given the fragment.
        target.runAction(new DeleteConfirmAction(target));
      }
    });
    // The nickname and bank name value views are fetched again, so each one is held both as a
    // single field and inside its group, together with its label and line.
    target.nicknameViews = c.a(new View[]{c.c(source, R.id.nickname, "field 'nicknameViews'"),
        c.c(source, R.id.nickname_label, "field 'nicknameViews'"),
        c.c(source, R.id.nickname_line, "field 'nicknameViews'")});
    target.bankNameViews = c.a(new View[]{c.c(source, R.id.bank_name, "field 'bankNameViews'"),
        c.c(source, R.id.bank_name_label, "field 'bankNameViews'"),
        c.c(source, R.id.bank_name_line, "field 'bankNameViews'")});
  }

  @Override
  public void unbind() {
    DeleteBankAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountNumberView = null;
    target.bankNameView = null;
    target.nicknameView = null;
    // The group fields are nulled along with the single views, so after unbind none of these
    // fields points at the layout.
    target.nicknameViews = null;
    target.bankNameViews = null;

    deleteView.setOnClickListener(null);
    deleteView = null;

    super.unbind();
  }
}
