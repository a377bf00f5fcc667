/*
 * Row for the service choice account list. bind copies an AccountListItem's nickname, address and
 * number into text views, sets the radio button from isSelected, and keeps the item in account. A
 * tap on the row passes that same item to onAccountClick.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import butterknife.BindView
import app.base.BaseViewHolder
import app.servicechoice.AccountListItem
import com.wecenergygroup.wps.R

class AccountViewHolder(
  parent: ViewGroup,
  @JvmField val onAccountClick: (AccountListItem) -> Unit
) : BaseViewHolder<AccountListItem>(parent, R.layout.list_item_service_choice_account) {

  @BindView(R.id.account_nickname)
  lateinit var accountNickname: TextView

  @BindView(R.id.account_address)
  lateinit var accountAddress: TextView

  @BindView(R.id.account_number)
  lateinit var accountNumber: TextView

  @BindView(R.id.service_choice_account_radio_button)
  lateinit var radioButton: RadioButton

  /**
   * Holds the item from the most recent bind and is null before the first one.
   */
  @JvmField var account: AccountListItem? = null

  override fun bind(data: AccountListItem) {
    account = data

    accountNickname.text = data.accountNickName
    accountAddress.text = data.accountAddress
    accountNumber.text = data.accountNumber
    radioButton.isChecked = data.isSelected

    // The listener is replaced on every bind, so a reused holder reports the item it currently
    // shows.
    itemView.setOnClickListener {
      onAccountClick(data)
    }
  }
}
