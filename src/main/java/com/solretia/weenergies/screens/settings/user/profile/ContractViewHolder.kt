/*
 * Shows one contract's nickname, address and account number in a list row. bind overwrites all
 * three text views straight from the ContractListItem, so a recycled row keeps nothing from its
 * last item.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.wecenergygroup.wps.R
import app.base.BaseViewHolder
import app.profile.contactmethod.ContractListItem

class ContractViewHolder(parent: ViewGroup): BaseViewHolder<ContractListItem>( parent, R.layout.list_item_contract_detail) {
    @BindView(R.id.contract_nickname) lateinit var contractNickname: TextView
    @BindView(R.id.contract_address) lateinit var contractAddress: TextView
    @BindView(R.id.account_number) lateinit var accountNumber: TextView


    override fun bind(item: ContractListItem) {
        contractNickname.text = item.contractNickName
        contractAddress.text = item.contractAddress
        accountNumber.text = item.accountNumber
    }
}
