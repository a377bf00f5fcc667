/*
 * Fills the nickname fragment's four view fields from the inflated view when the binding is built,
 * and sets them back to null on unbind. Unbind can run only once per binding.
 */
package com.solretia.weenergies.screens.settings.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.c;

/**
 * Binds the nickname part's views (ButterKnife looks this class up by the fragment's name); the
 * base binding is built first and cleared last.
 */
public final class AccountPreferencesNicknameFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; null here means this binding's fields were already cleared.
   */
  public AccountPreferencesNicknameFragment target8;

  public AccountPreferencesNicknameFragment_ViewBinding(AccountPreferencesNicknameFragment target, View source) {
    super(target, source);

    this.target8 = target;

    // Only this field is assigned without a widget class. The next three also pass TextView or
    // EditText along with the id and field name.
    target.accountNicknameErrorLine = c.c(source, R.id.accountNicknameErrorLine, "field 'accountNicknameErrorLine'");
    target.accountNicknameError = c.b(c.c(source, R.id.accountNicknameError, "field 'accountNicknameError'"), R.id.accountNicknameError, "field 'accountNicknameError'", TextView.class);
    target.accountNicknameFooter = c.b(c.c(source, R.id.accountNicknameFooter, "field 'accountNicknameFooter'"), R.id.accountNicknameFooter, "field 'accountNicknameFooter'", TextView.class);
    target.nicknameInputView = c.b(c.c(source, R.id.nicknameInputView, "field 'nicknameInputView'"), R.id.nicknameInputView, "field 'nicknameInputView'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reading and nulling the reference before touching the fields makes a second unbind throw
    // instead of clearing the views again.
    AccountPreferencesNicknameFragment target = this.target8;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target8 = null;

    target.accountNicknameErrorLine = null;
    target.accountNicknameError = null;
    target.accountNicknameFooter = null;
    target.nicknameInputView = null;

    super.unbind();
  }
}
