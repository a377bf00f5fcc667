package app.dashboard

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.analytics.withLoadingSpinner
import app.common.LoadingSpinnerViewModel
import arrow.core.Either
import com.solretia.weenergies.models.AccountKey
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

/**
 * The account tabs of the signed-in user: the account keys (primary first), which one is selected,
 * and how the strip shows them. Read again on each refresh request of the dashboard.
 */
class AccountTabs(
    private val accountsDataStore: AccountsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val dashboardViewModel: DashboardViewModel
) {
    /** Subscriptions of the tab choices; they end with the view model. */
    val disposables = CompositeDisposable()

    val tabState: Flowable<Either<DataError, AccountTabsState>> =
        dashboardViewModel.refreshRequests
            .startWith(Either.Right(Unit))
            .switchMap {
                accountsDataStore.getAccountKeys().withLoadingSpinner(loadingSpinnerViewModel).toFlowable()
                    .switchMap { keys ->
                        when (keys) {
                            is Either.Left -> Flowable.just<Either<DataError, AccountTabsState>>(keys)
                            is Either.Right -> accountsDataStore.selectedAccountId().map { selected ->
                                selected.map { key -> state(keys.b, key) }
                            }
                        }
                    }
            }

    /** Reads the accounts again. */
    fun refresh() = dashboardViewModel.refreshRequests.onNext(Either.Right(Unit))

    /** Makes the account of the tab at [position] the one the screens show. */
    fun select(state: AccountTabsState, position: Int) {
        val key = state.accountKeys.getOrNull(position) ?: return
        dashboardViewModel.indexSelected.onNext(Either.Right(position))
        if (position != state.selectedKeyIndex) accountsDataStore.selectAccount(key.accountKey)
    }

    private fun state(keys: List<AccountKey>, selectedKey: String) = AccountTabsState(
        accountKeys = keys,
        selectedKeyIndex = keys.indexOfFirst { it.accountKey == selectedKey }.coerceAtLeast(0),
        // Two names fit side by side; more accounts scroll.
        shouldScroll = keys.size > 2,
        // With one account there is nothing to choose between.
        shouldShowIndicator = keys.size > 1
    )
}
