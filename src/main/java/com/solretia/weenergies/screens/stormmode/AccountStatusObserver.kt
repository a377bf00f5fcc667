package com.solretia.weenergies.screens.stormmode

import app.bill.breakdown.AccountStatusAdapter
import app.bill.breakdown2.StormModeViewModel
import app.base.ErrorType
import app.ui.model.AccountStatus
import core.result.ContractsViewModel
import core.result.Result

class AccountStatusObserver(private val viewModel: StormModeViewModel, private val fragment: StormModeFragment): Function1<Result<ErrorType, ContractsViewModel<List<AccountStatus>>>, Unit> {
    override fun invoke(result: Result<ErrorType, ContractsViewModel<List<AccountStatus>>>) {
        when (result) {
            is Result.Success -> result.value.orNull()?.let {
                fragment.accountStatusList.setAdapter(AccountStatusAdapter(it, DisconnectionSupportClick(viewModel)))
            }
            is Result.Failure -> fragment.showError(result.value)
        }
    }
}
