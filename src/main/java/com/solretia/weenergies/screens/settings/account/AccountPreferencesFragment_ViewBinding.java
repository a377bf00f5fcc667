package com.solretia.weenergies.screens.settings.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.SquareCardView;
import com.wecenergygroup.wps.R;

import q.b.c;

/**
 * Binds the account preferences part's views (ButterKnife looks this class up by the fragment's
 * name); the base binding is built first and cleared last.
 */
public final class AccountPreferencesFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AccountPreferencesFragment target8;

  public AccountPreferencesFragment_ViewBinding(AccountPreferencesFragment target, View source) {
    super(target, source);

    this.target8 = target;

    target.nicknameView = c.b(c.c(source, R.id.nicknameView, "field 'nicknameView'"), R.id.nicknameView, "field 'nicknameView'", TextView.class);
    target.addressView = c.b(c.c(source, R.id.addressView, "field 'addressView'"), R.id.addressView, "field 'addressView'", TextView.class);
    target.primaryAccountSwitch = c.b(c.c(source, R.id.primaryAccountSwitch, "field 'primaryAccountSwitch'"), R.id.primaryAccountSwitch, "field 'primaryAccountSwitch'", SwitchCompat.class);
    target.primaryAccountGroup = c.b(c.c(source, R.id.primaryAccountGroup, "field 'primaryAccountGroup'"), R.id.primaryAccountGroup, "field 'primaryAccountGroup'", Group.class);
    target.lorleToCard = c.b(c.c(source, R.id.lorleToCard, "field 'lorleToCard'"), R.id.lorleToCard, "field 'lorleToCard'", SquareCardView.class);
    target.budgetBillingCard = c.b(c.c(source, R.id.budgetBillingCard, "field 'budgetBillingCard'"), R.id.budgetBillingCard, "field 'budgetBillingCard'", SquareCardView.class);
    target.autopayCard = c.b(c.c(source, R.id.autopayCard, "field 'autopayCard'"), R.id.autopayCard, "field 'autopayCard'", SquareCardView.class);
    target.serviceChoiceCard = c.b(c.c(source, R.id.serviceChoiceCard, "field 'serviceChoiceCard'"), R.id.serviceChoiceCard, "field 'serviceChoiceCard'", SquareCardView.class);
  }

  @Override
  public void unbind() {
    AccountPreferencesFragment target = this.target8;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target8 = null;

    target.nicknameView = null;
    target.addressView = null;
    target.primaryAccountSwitch = null;
    target.primaryAccountGroup = null;
    target.lorleToCard = null;
    target.budgetBillingCard = null;
    target.autopayCard = null;
    target.serviceChoiceCard = null;

    super.unbind();
  }
}
