/*
 * Supplies the user settings screen with the selected account, its preferences and the profile
 * email, each mapped from DataError to ErrorType results. It also holds the streams that the
 * settings actions push into.
 */
package app.settings.user

import app.account.domain.AccountsDataStore
import app.account.domain.ProfileDataStore
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import arrow.core.Either as Result
import com.wecenergygroup.wps.R
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.Flowable
import io.reactivex.Single

class UserSettingsViewModel(
    val profileDataStore: ProfileDataStore,
    val analyticsReporter: MainView,
    accountsDataStore: AccountsDataStore,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<UserSettingsViewModel>() {
    val subjects = SettingsSubjects()

    /**
     * Initializers run in declaration order, so cachedState is already set when selectedAccount
     * receives the spinner view model below.
     */
    init {
        loadingSpinnerViewModel.cachedState = R.string.bottom_nav_settings
    }

    /**
     * Each emission from the store passes through its mapper, so subscribers see ErrorType rather
     * than DataError.
     */
    val accountPreferenceStates: Flowable<Result<ErrorType, List<AccountPreference>>> =
        accountsDataStore.selectedAccountPreferences()
            .map(AccountPreferencesResultMapper<List<AccountPreference>>())

    val accountStates: Flowable<Result<ErrorType, Account>> =
        accountsDataStore.selectedAccount(loadingSpinnerViewModel)
            .map(AccountResultMapper<Account>())

    /**
     * As a Single, the email result arrives once per subscription.
     */
    val emailAddressStates: Single<Result<ErrorType, String>> =
        profileDataStore.email
            .map(EmailAddressResultMapper<String>())

    /**
     * Seven processors, each carrying Result<ErrorType, Unit>. The Reset and logout action classes
     * emit UiModelResults.unitResult into streams with these names.
     */
    class SettingsSubjects : PublisherDeferrer<SettingsSubjects>() {
        val profileUpdates = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val notificationUpdates = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val emailUpdates = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val passwordUpdates = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val logoutRequests = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val marketingUpdates = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val deleteRequests = LatestValueProcessor.create<Result<ErrorType, Unit>>()
    }
}
