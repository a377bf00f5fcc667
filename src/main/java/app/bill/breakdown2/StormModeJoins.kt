package app.bill.breakdown2

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable

/** The outage of each selected account, with the view model's spinner: AccountOutageStreamFunction. */
@Suppress("FunctionName")
fun OutageLoader(viewModel: StormModeViewModel) =
    AccountOutageStreamFunction(viewModel, viewModel.loadingSpinnerViewModel)

/** The account store behind the view model's bill store, where the selected account is read. */
val StormModeViewModel.accountFlowAdapter: AccountsDataStore
    get() = billSelectorDataStore.accountDataStore

/** Whether the payments card shows its no-bill form: BillingAvailabilityMapper on the availability. */
fun StormModeViewModel.isBillingAvailable(show: Boolean): Flowable<p.b.a<DataError, p.b.p_2<Boolean>>> =
    BillingAvailabilityMapper(ResultFlatMapper(this))(show)

/** The view model's refresher, which reloads its binding store (the outage). */
val StormModeViewModel.refreshTracker get() = refresher

fun app.base.Refresher.reportRefresh() = refresh()

/** The make payment tap reads the first selected account and hands its id on (AccountNameEmitter). */
typealias FirstAccountHandler = AccountNameEmitter

// The relays under the names the taps push to: the safety info tap opens the safety info, the
// intro tap the onboarding, the first account's id the payment, and the disconnection support
// numbers and the footer links go where the call dialog and the web screen read them.
val StormModeViewModel.StormModeRelays.firstAction get() = safetyInfoSubject
val StormModeViewModel.StormModeRelays.actions get() = onboardingSubject
val StormModeViewModel.StormModeRelays.accountNameAction get() = titleSubject
val StormModeViewModel.StormModeRelays.disconnectionAction get() = emergencyTypeSubject

/** The view model the storm mode taps push to. */
val com.solretia.weenergies.screens.stormmode.StormModeFragment.refreshViewModel: StormModeViewModel
    get() = getRefreshViewModel()
