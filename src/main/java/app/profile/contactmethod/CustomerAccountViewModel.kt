package app.profile.contactmethod

import app.account.domain.AccountsDataStore
import app.base.BaseViewModel
import app.common.LoadingSpinnerViewModel

/**
 * Declares no members of its own beyond the constructor values.
 */
class CustomerAccountViewModel(
    private val customerId: String,
    private val accountsDataStore: AccountsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) :
    BaseViewModel<CustomerAccountViewModel>()
