/*
 * Binds the autopay accounts RecyclerView into the fragment's accountList field and clears that
 * field on unbind. No click handlers are attached, and a second unbind throws
 * IllegalStateException.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import butterknife.internal.Utils;

public final class ViewAutopayAccountsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ViewAutopayAccountsFragment fragment;

  public ViewAutopayAccountsFragment_ViewBinding(ViewAutopayAccountsFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    // castView checks that the found view is a RecyclerView and fails with a message naming
    // 'accountList' if it is not.
    fragment.accountList = Utils.castView(Utils.findRequiredView(source, R.id.autopay_accounts_list, "field 'accountList'"), R.id.autopay_accounts_list, "field 'accountList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewAutopayAccountsFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.accountList = null;

    super.unbind();
  }
}
