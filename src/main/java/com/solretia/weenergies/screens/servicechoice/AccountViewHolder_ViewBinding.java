/*
 * Wires an account row's views into its holder. The constructor looks up the radio button and
 * three text views from the row's view, stores them on the holder, and attaches a click handler to
 * the radio button. unbind reverses those steps. The binding can be cleared once: after unbind the
 * target is null, and a second call throws.
 */
package com.solretia.weenergies.screens.servicechoice;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.servicechoice.AccountListItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class AccountViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null also marks the binding as already
   * cleared.
   */
  public AccountViewHolder target;

  /**
   * Radio button view, kept so unbind can still remove its listener after the holder's field has
   * been nulled.
   */
  public View radioButtonView;

  public AccountViewHolder_ViewBinding(final AccountViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row has no view with this id. The quoted text only appears in
    // that error message.
    view = Utils.findRequiredView(source, R.id.service_choice_account_radio_button, "field 'radioButton' and method 'onRadioAccountClick'");
    target.radioButton = Utils.castView(view, R.id.service_choice_account_radio_button, "field 'radioButton'", RadioButton.class);
    radioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The account is read at click time, not at bind time, so a recycled row reports the
        // account it currently shows. A row with no account yet ignores the tap.
        AccountListItem account = target.account;
        if (account != null) {
          target.onAccountClick.invoke(account);
        }
      }
    });
    target.accountNickname = Utils.castView(Utils.findRequiredView(source, R.id.account_nickname, "field 'accountNickname'"), R.id.account_nickname, "field 'accountNickname'", TextView.class);
    target.accountAddress = Utils.castView(Utils.findRequiredView(source, R.id.account_address, "field 'accountAddress'"), R.id.account_address, "field 'accountAddress'", TextView.class);
    target.accountNumber = Utils.castView(Utils.findRequiredView(source, R.id.account_number, "field 'accountNumber'"), R.id.account_number, "field 'accountNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
    target.accountNickname = null;
    target.accountAddress = null;
    target.accountNumber = null;

    radioButtonView.setOnClickListener(null);
    radioButtonView = null;
  }
}
