/*
 * Binds a contract row's nickname, address and account-number text views onto its view holder and
 * clears them on unbind. All three must exist in the given root as TextViews. unbind may run only
 * once; a repeat call throws because the stored target is already null.
 */
package com.solretia.weenergies.screens.settings.user.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class ContractViewHolder_ViewBinding implements Unbinder {
  public ContractViewHolder target;

  public ContractViewHolder_ViewBinding(ContractViewHolder target, View source) {
    this.target = target;

    target.contractNickname = Utils.castView(
        Utils.findRequiredView(source, R.id.contract_nickname, "field 'contractNickname'"),
        R.id.contract_nickname, "field 'contractNickname'", TextView.class);
    target.contractAddress = Utils.castView(
        Utils.findRequiredView(source, R.id.contract_address, "field 'contractAddress'"),
        R.id.contract_address, "field 'contractAddress'", TextView.class);
    // The field accountNumber is filled from the view with id contract_number, so the field name
    // and the id differ.
    target.accountNumber = Utils.castView(
        Utils.findRequiredView(source, R.id.contract_number, "field 'accountNumber'"),
        R.id.contract_number, "field 'accountNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractNickname = null;
    target.contractAddress = null;
    target.accountNumber = null;
  }
}
