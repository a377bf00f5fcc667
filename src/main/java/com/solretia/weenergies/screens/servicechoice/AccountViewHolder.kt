package com.solretia.weenergies.screens.servicechoice

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import butterknife.BindView
import app.base.BaseViewHolder
import com.wecenergygroup.wps.R

class AccountViewHolder(
  parent: ViewGroup,
  private val accountClickListener: (AccountListItem) -> Unit
) : BaseViewHolder<AccountListItem>(parent, R.layout.list_item_service_choice_account) {

  @BindView
  lateinit var accountNickname: TextView

  @BindView
  lateinit var accountAddress: TextView

  @BindView
  lateinit var accountNumber: TextView

  @BindView
  lateinit var radioButton: RadioButton

  private var selectedAccount: AccountListItem? = null

  override fun bind(data: AccountListItem) {
    selectedAccount = data

    accountNickname.text = data.accountNickName
    accountAddress.text = data.accountAddress
    accountNumber.text = data.accountNumber
    // The radio state comes only from data.isSelected; a click here does not check it, so a new
    // selection appears only after a rebind.
    radioButton.isChecked = data.isSelected

    // The listener is replaced on every bind so a recycled row reports its current item, not an
    // earlier one.
    itemView.setOnClickListener {
      accountClickListener(data)
    }
  }
}
