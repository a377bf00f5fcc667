/*
 * Binds the customer-contracts fragment's list view and header card after the base binding has
 * bound its own views. unbind clears both fields, throws if called a second time, and then
 * releases the base bindings.
 */
package com.solretia.weenergies.screens.settings.user.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.SquareCardView;
import com.wecenergygroup.wps.R;

public final class CustomerContractsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public CustomerContractsFragment target;

  public CustomerContractsFragment_ViewBinding(
      CustomerContractsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Cast to RecyclerView, so a view of another type under this id makes the bind fail here
    // rather than on first use.
    target.accountsList = Utils.castView(
        Utils.findRequiredView(source, R.id.accounts_list, "field 'accountsList'"),
        R.id.accounts_list, "field 'accountsList'", RecyclerView.class);
    target.accountHeader = Utils.castView(
        Utils.findRequiredView(source, R.id.account_header, "field 'accountHeader'"),
        R.id.account_header, "field 'accountHeader'", SquareCardView.class);
  }

  @Override
  public void unbind() {
    CustomerContractsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountsList = null;
    target.accountHeader = null;

    super.unbind();
  }
}
