package app.profile.contactmethod

import app.account.domain.AccountsDataStore
import app.base.BaseViewModel
import app.analytics.withLoading
import app.common.LoadingSpinnerViewModel
import app.data.live.PublisherLiveData
import io.reactivex.Flowable

/**
 * One customer of the profile: its name and its accounts ([customerContract]).
 */
class CustomerAccountViewModel(
    val customerId: String,
    private val accountsDataStore: AccountsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) :
    BaseViewModel<CustomerAccountViewModel>() {

    /** The customer's name, number of accounts and the accounts, loaded when the screen observes it. */
    val customerContract = PublisherLiveData(Flowable.defer {
        accountsDataStore.getCustomers().withLoading(loadingSpinnerViewModel).toFlowable()
            .map(ContractsPageMapper<Any, Any>(this)).map(StateResultMapper)
    })
}
