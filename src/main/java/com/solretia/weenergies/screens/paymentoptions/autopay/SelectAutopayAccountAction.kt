package com.solretia.weenergies.screens.paymentoptions.autopay

import app.autopay.enrollment.AutopayAccountListItem

/** A row of the list tapped: that account's details. */
class SelectAutopayAccountAction(
    private val fragment: ViewAutopayAccountsFragment,
    private val item: AutopayAccountListItem
) : () -> Unit {
    override fun invoke() = fragment.viewModel.selectAccount(item.accountInfo)
}
