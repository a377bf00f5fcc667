package app.client.core.ui.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import app.account.domain.AccountsDataStore
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel
import io.reactivex.Scheduler

/**
 * The view model of the onboarding screen's payment step, kept in the activity's store.
 */
class PaymentViewModel(
    val accountsDataStore: AccountsDataStore,
    val analyticsReporter: MainView,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    val uiScheduler: Scheduler
) : ViewModel()
