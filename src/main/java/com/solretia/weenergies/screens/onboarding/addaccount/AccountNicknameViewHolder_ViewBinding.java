/*
 * Connects an AccountNicknameViewHolder to one row's views. The constructor fills the holder's
 * nine view fields from views under source and sets three listeners. Gaining focus on the name
 * input hides the edit icon, and losing it shows the icon again. The tooltip button calls
 * onPrimaryAccountTooltipClick, and the edit icon calls focusNameField only when the name input is
 * not already focused. The class implements Unbinder directly and has no base binding, so unbind
 * clears only what this constructor set, and it throws if called again.
 */
package com.solretia.weenergies.screens.onboarding.addaccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.b;
import q.b.c;

public class AccountNicknameViewHolder_ViewBinding implements Unbinder {
  public AccountNicknameViewHolder target;

  public View accountNameInputView;

  public View primaryAccountTooltipView;

  public View fieldEditIconView;

  public AccountNicknameViewHolder_ViewBinding(final AccountNicknameViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = c.c(source, R.id.field_input, "field 'accountNameView' and method 'onAccountNameFocusChange'");
    target.accountNameView = c.b(view, R.id.field_input, "field 'accountNameView'", EditText.class);
    this.accountNameInputView = view;
    // The body reads target.fieldEditIconButton when it runs, not when it is registered, so it
    // depends on that field, which is assigned lower in this constructor, being set by the time
    // focus changes.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // The edit icon is hidden while the name field has focus
        target.fieldEditIconButton.setVisibility(p1 ? View.INVISIBLE : View.VISIBLE);
      }
    });
    target.addressView = c.b(c.c(source, R.id.account_nickname_address, "field 'addressView'"), R.id.account_nickname_address, "field 'addressView'", TextView.class);
    target.accountNumberView = c.b(c.c(source, R.id.account_nickname_account_number, "field 'accountNumberView'"), R.id.account_nickname_account_number, "field 'accountNumberView'", TextView.class);
    target.nameErrorView = c.b(c.c(source, R.id.nickname_error, "field 'nameErrorView'"), R.id.nickname_error, "field 'nameErrorView'", TextView.class);
    // Unlike the other fields, the divider is taken straight from the c.c result with no c.b call.
    target.fieldDividerView = c.c(source, R.id.field_divider, "field 'fieldDividerView'");
    target.primaryAccountToggle = c.b(c.c(source, R.id.primary_account_toggle, "field 'primaryAccountToggle'"), R.id.primary_account_toggle, "field 'primaryAccountToggle'", SwitchCompat.class);
    target.toggleLabel = c.b(c.c(source, R.id.primary_account_toggle_label, "field 'toggleLabel'"), R.id.primary_account_toggle_label, "field 'toggleLabel'", TextView.class);
    view = c.c(source, R.id.primary_account_tooltip_button, "field 'primaryAccountTooltipButton' and method 'onPrimaryAccountTooltipClick'");
    target.primaryAccountTooltipButton = c.b(view, R.id.primary_account_tooltip_button, "field 'primaryAccountTooltipButton'", ImageButton.class);
    this.primaryAccountTooltipView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onPrimaryAccountTooltipClick();
      }
    });
    view = c.c(source, R.id.field_edit_icon, "field 'fieldEditIconButton' and method 'onFieldEditIconClick'");
    target.fieldEditIconButton = c.b(view, R.id.field_edit_icon, "field 'fieldEditIconButton'", ImageButton.class);
    this.fieldEditIconView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // The guard means a tap on the icon while the name input already has focus calls nothing.
        if (!target.accountNameView.hasFocus()) {
          target.focusNameField();
        }
      }
    });
  }

  @Override
  public void unbind() {
    AccountNicknameViewHolder target = this.target;
    // The target is nulled on the first call, so a repeated unbind fails here and does not clear
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountNameView = null;
    target.addressView = null;
    target.accountNumberView = null;
    target.nameErrorView = null;
    target.fieldDividerView = null;
    target.primaryAccountToggle = null;
    target.toggleLabel = null;
    target.primaryAccountTooltipButton = null;
    target.fieldEditIconButton = null;

    // The three listener views are released through this binding's own fields, because the
    // holder's copies were nulled just above.
    this.accountNameInputView.setOnFocusChangeListener(null);
    this.accountNameInputView = null;
    this.primaryAccountTooltipView.setOnClickListener(null);
    this.primaryAccountTooltipView = null;
    this.fieldEditIconView.setOnClickListener(null);
    this.fieldEditIconView = null;
  }
}
