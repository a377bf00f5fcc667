/*
 * Binds the account-name screen's two card views into its fragment and releases them again. The
 * constructor first lets the base binding wire its own views. It then looks up each required view
 * in the given root and stores it on the fragment. unbind reverses this once: it clears the
 * fragment's fields before delegating to the base.
 */
package com.solretia.weenergies.screens.settings.user.profile;

import android.view.View;

import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.SquareCardView;
import com.wecenergygroup.wps.R;

public final class AccountNameFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AccountNameFragment target;

  public AccountNameFragment_ViewBinding(
      AccountNameFragment target, View source) {
    super(target, source);

    this.target = target;

    target.firstNameCard = Utils.castView(
        Utils.findRequiredView(source, R.id.account_name_first, "field 'firstNameCard'"),
        R.id.account_name_first, "field 'firstNameCard'", SquareCardView.class);
    target.lastNameCard = Utils.castView(
        Utils.findRequiredView(source, R.id.account_name_last, "field 'lastNameCard'"),
        R.id.account_name_last, "field 'lastNameCard'", SquareCardView.class);
  }

  @Override
  public void unbind() {
    AccountNameFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameCard = null;
    target.lastNameCard = null;

    super.unbind();
  }
}
