package app.dashboard

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.UiModelResults
import app.base.uiModelSuccess
import app.common.LoadingSpinnerViewModel
import arrow.core.Either
import io.reactivex.Flowable

/**
 * The account tab strip (AccountSelectorFragment) of the dashboard, the account preferences and the
 * notification settings: the tabs, the selected one, whether they scroll and show an indicator.
 */
class AccountTabsViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    dashboardViewModel: DashboardViewModel
) : BaseViewModel<AccountTabsViewModel>() {

    val accountTabs = AccountTabs(accountsDataStore, loadingSpinnerViewModel, dashboardViewModel)

    /** What the strip's refresh on resume reads the accounts again through. */
    val refreshViewModel: AccountTabs
        get() = accountTabs

    val accountTabsProcessor: Flowable<Either<ErrorType, List<AccountSelectorTabItem>>> =
        accountTabs.tabState.map(AccountKeysMapper)

    val selectedTabIndexProcessor: Flowable<Either<ErrorType, Int>> =
        accountTabs.tabState.map(SelectedKeyIndexMapper)

    val scrollabilityProcessor: Flowable<Either<ErrorType, Boolean>> =
        accountTabs.tabState.map { result -> result.toUiResult { it.shouldScroll } }

    val showIndicatorProcessor: Flowable<Either<ErrorType, Boolean>> =
        accountTabs.tabState.map { result -> result.toUiResult { it.shouldShowIndicator } }

    override fun onCleared() {
        accountTabs.disposables.dispose()
        super.onCleared()
    }

    private fun <T> Either<DataError, AccountTabsState>.toUiResult(f: (AccountTabsState) -> T): Either<ErrorType, T> =
        when (this) {
            is Either.Right -> f(b).uiModelSuccess
            is Either.Left -> UiModelResults.toErrorResult(
                if (a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            )
        }
}
