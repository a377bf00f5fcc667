package com.solretia.weenergies.screens.overview

import app.bill.breakdown.AccountStatusAdapter
import app.overview.cards.OverviewViewModel
import app.ui.model.AccountStatus
import com.solretia.weenergies.view.AdapterView

/**
 * Shows the account's statuses (the overview's accountStatusListState) in the list, one row each;
 * a row's phone number calls disconnection support through the view model's navigator.
 */
fun AdapterView.bind(statuses: List<Any>, viewModel: OverviewViewModel) {
    adapter = AccountStatusAdapter(statuses.filterIsInstance<AccountStatus>(), DisconnectionSupportClickHandler(viewModel))
}
