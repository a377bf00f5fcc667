/*
 * Receives the account status result for the storm mode screen. On success it fills the fragment's
 * account status list; on failure it shows the error. Each row's disconnection support action
 * reports back into the same view model through DisconnectionSupportClick.
 */
package com.solretia.weenergies.screens.stormmode

import app.bill.breakdown.AccountStatusAdapter
import app.bill.breakdown2.StormModeViewModel
import app.base.ErrorType
import app.ui.model.AccountStatus
import core.result.ContractsViewModel
import arrow.core.Either as Result
import p.b.value

class AccountStatusObserver(private val viewModel: StormModeViewModel, private val fragment: StormModeFragment): Function1<Result<ErrorType, ContractsViewModel<List<AccountStatus>>>, Unit> {
    override fun invoke(result: Result<ErrorType, ContractsViewModel<List<AccountStatus>>>) {
        when (result) {
            is Result.Right -> result.value.orNull()?.let {
                fragment.accountStatusList.setAdapter(AccountStatusAdapter(it, DisconnectionSupportClick(viewModel)))
            }
            is Result.Left -> fragment.showError(result.value)
        }
    }
}
