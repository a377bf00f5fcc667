/*
 * Runs the dashboard screen's startup and logout flows. On construction it starts three
 * subscriptions, all held in disposables. The first zips profile, card, wallet and account data to
 * report user properties and the crash user id. The second raises the loading flag whenever the
 * selected account id changes, and the third waits for the banner config to choose the first tab
 * and any deep-link action. Tab state lives in selectedTabProcessor, which selectTab and the
 * banner flow feed and observeSelectedTab reads, while clearSession logs out, clears session state
 * and finally pushes login on the navigator.
 */
package app.dashboard

import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.models.FrcActionNavigator

import app.account.data.logout
import app.account.data.selectedAccount2
import app.account.data.selectedAccountId
import app.account.data.trackUserProperties
import app.logging2.LogSink
import app.analytics.forwarding.MainView
import app.api.AuthService
import app.api.BannerDataSource
import app.analytics.LorleToStatus
import app.analytics.combine4
import io.reactivex.rxkotlin.plusAssign
import app.analytics.withLoadingSpinner
import app.base.BaseViewModel
import app.base.ErrorType
import app.bills.selectedBill
import app.common.LoadingSpinnerViewModel
import app.content.DashboardTier
import app.account.domain.AccountsDataStore
import app.account.domain.BillDataStore2
import app.account.domain.BillingService
import app.account.domain.DataError
import app.account.domain.PaymentMethodService
import app.account.domain.PaymentRepository
import app.account.domain.ProfileDataStore
import app.settings.Settings
import arrow.core.Either as Result
import core.result.V4
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit
import p.b.value
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor

/**
 * deepLink is used only inside the banner callback, where its dashboardTab picks the initial tab
 * and its ordinal picks the follow-up action.
 */
class DashboardViewModel2(
    private val billsDataStoreWithSelection: BillDataStore2,
    paymentMethodsDataStore: PaymentMethodService,
    profileDataStore: ProfileDataStore,
    private val analyticsReporter: MainView,
    private val crashReporter: LogSink,
    val accountsDataStore: AccountsDataStore,
    private val outagesDataStore: BillingService,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    val userSettings: Settings,
    private val remoteConfig: BannerDataSource,
    private val googleWalletDataStore: PaymentRepository,
    val ioScheduler: Scheduler,
    val authService: AuthService,
    val navigator: DashboardNavigator,
    deepLink: DeepLink,
) : BaseViewModel<DashboardViewModel2>() {

    /**
     * As a BehaviorProcessor it replays the latest tab to each new subscriber, and stays empty
     * until selectTab or the banner callback emits.
     */
    val selectedTabProcessor = BehaviorProcessor.create<BottomNavTab>()
    /**
     * Gets Right(false) when storm mode overrides the deep link and Right(true) after deep-link
     * handling; nothing is emitted when the banner load returns Left.
     */
    val navigationDoneProcessor = BehaviorProcessor.create<Result<DataError, Boolean>>()

    init {
        disposables += Single.zip(
            profileDataStore.accountKey,
            paymentMethodsDataStore.paymentCards(),
            googleWalletDataStore.isWalletEnabled(),
            accountsDataStore.selectedAccount2(),
            Result.combine4(::V4)
        )
            .subscribeBy(onSuccess = {
                when (it) {
                    is Result.Right -> {
                        // V4 is destructured by position, so this order must match the zip
                        // sources: account key, payment cards, wallet flag, selected account.
                        val (profileResult, paymentMethodsResult, isGwEnabled, selectedAccLocal) = it.value

                        // Null when the card list is null; a card whose cardType is null counts as
                        // not a bank card, and the same rules apply to hasCards.
                        val hasBankCards =
                            paymentMethodsResult.cards
                                ?.any { paymentCard -> paymentCard.cardType?.isBank ?: false }
                        val hasCards =
                            paymentMethodsResult.cards
                                ?.any { paymentCard -> paymentCard.cardType?.isCard ?: false }
                        // Google Pay counts as active only when the wallet is enabled and the
                        // settings flag is also set.
                        val canViewGwEnabled = isGwEnabled && userSettings._hasGoogleWalletPaymentMethod
                        // BillFormatOptions entries by declaration order
                        val lorleToStatus =
                            when (selectedAccLocal.billFormatOption?.ordinal) {
                                // Ordinal 0 maps to PAPER_FREE_USER and 2 to PAPER_FREE_ELIGIBLE;
                                // ordinal 1, any higher ordinal and a null billFormatOption all
                                // fall to PAPER_FREE_INELIGIBLE.
                                0 -> LorleToStatus.PAPER_FREE_USER
                                2 -> LorleToStatus.PAPER_FREE_ELIGIBLE
                                else -> LorleToStatus.PAPER_FREE_INELIGIBLE
                            }

                        // smartHub is null when smartHubId is null or not a whole number, e.g.
                        // "12a"; featureFlagActive reads storm mode at the moment the zip
                        // succeeds.
                        analyticsReporter.trackUserProperties(
                            eBillStatus = selectedAccLocal.eBillStatus,
                            paperless = lorleToStatus,
                            paymentMethod = hasBankCards,
                            creditCard = hasCards,
                            googlePayActive = canViewGwEnabled,
                            smartHub = selectedAccLocal.smartHubId?.toLongOrNull(),
                            accountNum = profileResult,
                            featureFlagActive = remoteConfig.isStormModeEnabled()
                        )
                        // The account key also becomes the crash reporter's user id; a Left from
                        // the zip skips both this and the analytics call.
                        crashReporter.setUserId(profileResult)
                    }
                    is Result.Left -> {
                    }
                }
            })

        // distinctUntilChanged drops equal repeats, so only a changed id, or a switch between Left
        // and Right, reaches the handler.
        disposables += accountsDataStore.selectedAccountId(loadingSpinnerViewModel)
            .distinctUntilChanged()
            .subscribe {
                when (it) {
                    is Result.Right -> {
                        // Each new valid account id pushes true onto loadingBehavior; a Left
                        // result leaves it untouched.
                        loadingSpinnerViewModel.loadingBehavior.onNext(true)
                    }
                    is Result.Left -> {
                    }
                }
            }

        // The banner request runs under the loading spinner, and its result decides the first tab
        // and whether any deep-link navigation happens.
        disposables += remoteConfig.observeBanner(1200L)
            .withLoadingSpinner(loadingSpinnerViewModel)
            .doOnSuccess { result ->
                when (result) {
                    is Result.Right -> {
                        // Storm mode overrides the deep link: the storm tab is shown and no
                        // deep-link action runs.
                        if (remoteConfig.isStormModeEnabled()) {
                            selectedTabProcessor.onNext(BottomNavTab.StormModeTab)
                            navigationDoneProcessor.onNext(Result.Right(false))
                        } else {
                            // For example, ordinal 3 selects deepLink.dashboardTab, emits on
                            // navigator.feedback, then sends Right(true) to
                            // navigationDoneProcessor.
                            selectedTabProcessor.onNext(deepLink.dashboardTab)
                            // DeepLink entries by declaration order
                            when (deepLink.ordinal) {
                                // Ordinals 0, 4, 6 and 7 only switch the tab.
                                0, 4, 6, 7 -> {
                                }
                                1 -> {
                                    // firstElement takes only the current selected bill, so later
                                    // bill changes do not reach BillDetailsResultConsumer again.
                                    disposables += billsDataStoreWithSelection.selectedBill()
                                        .firstElement()
                                        .subscribe(BillDetailsResultConsumer(this))
                                }
                                2 -> navigator.reportIssue.onNext(Result.Right(Unit))
                                3 -> navigator.feedback.onNext(Result.Right(Unit))
                                5 -> navigator.autoPay.onNext(Result.Right(Unit))
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // Sent right after the action is requested; for ordinal 1 the bill
                            // lookup may still be pending at this point.
                            navigationDoneProcessor.onNext(Result.Right(true))
                        }
                    }
                    is Result.Left -> {
                        // On a failed banner load the deep-link tab is still selected, but no
                        // action runs and navigationDoneProcessor gets nothing.
                        selectedTabProcessor.onNext(deepLink.dashboardTab)
                    }
                }
            }
            .subscribe()
    }

    /**
     * Each tab is wrapped in Right and consecutive equal tabs are suppressed, so re-emitting the
     * current tab does not reach subscribers a second time.
     */
    fun observeSelectedTab(): Flowable<Result<DataError, BottomNavTab>> =
        selectedTabProcessor
            .map(DashboardTabMapper)
            .distinctUntilChanged()

    /**
     * The bill selection is reset to index 0 before the tab is published, so tab subscribers run
     * with the bill already reset.
     */
    fun selectTab(item: BottomNavTab) {
        billsDataStoreWithSelection.selectBill(0)
        selectedTabProcessor.onNext(item)
    }

    /**
     * Holds one processor per navigation target; each pushed value is a navigation request, with a
     * String payload for the web page targets and a DashboardTier for dashboardTier.
     */
    class DashboardNavigator : PublisherDeferrer<DashboardNavigator>(), FrcActionNavigator {
        val login = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val autoPay = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val feedback = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val webPage = LatestValueProcessor.create<Result<ErrorType, String>>()
        val settings = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val notificationPreferences = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val reportIssue = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val outageMap = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val previousUsage = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val homeSavings = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val outageReport = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val makePayment = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val webPageById = LatestValueProcessor.create<Result<ErrorType, String>>()
        val dashboardTier = LatestValueProcessor.create<Result<ErrorType, DashboardTier>>()
        val webPageUrl = LatestValueProcessor.create<Result<ErrorType, String>>()
        /** The first-run app tour prompt (DashboardTourTrigger). */
        val appTour = LatestValueProcessor.create<Result<ErrorType, Unit>>()

        /**
         * Each override returns the property's own processor, so values pushed through the
         * interface and through the property reach the same subscribers.
         */
        override fun navigateToMakePayment(): LatestValueProcessor<Result<ErrorType, Unit>> = makePayment

        override fun navigateToDashboardTier(): LatestValueProcessor<Result<ErrorType, DashboardTier>> = dashboardTier

        override fun navigateToOutageReport(): LatestValueProcessor<Result<ErrorType, Unit>> = outageReport

        override fun navigateToPreviousUsage(): LatestValueProcessor<Result<ErrorType, Unit>> = previousUsage

        override fun navigateToHomeSavings(): LatestValueProcessor<Result<ErrorType, Unit>> = homeSavings

        override fun navigateToWebPageById(): LatestValueProcessor<Result<ErrorType, String>> = webPageById

        override fun navigateToWebPageUrl(): LatestValueProcessor<Result<ErrorType, String>> = webPageUrl

    }

    /**
     * Order matters: loading is set false first, the logout work runs for each emitted account id,
     * and login navigation happens only once logoutFlow ends.
     */
    fun clearSession() {
        loadingSpinnerViewModel.loadingBehavior.onNext(false)
        // waits until loading turns false, at most 3 seconds
        val logoutFlow = Flowable.just<Result<ErrorType, Boolean>>(Result.Right(false))
            .delay(3L, TimeUnit.SECONDS)
            .mergeWith(loadingSpinnerViewModel.loadingStates)
            .takeUntil(FalseValueFilter)
            .doFinally {
                // doFinally runs on completion, error or disposal, so login is requested either
                // way; e.g. if loading is still true after 3 seconds, the delayed Right(false)
                // ends the flow and triggers this.
                navigator.login.onNext(Result.Right(Unit))
                loadingSpinnerViewModel.loadingBehavior.onNext(true)
            }
        // A Left id skips logout but still refreshes bills, clears the session token and the
        // session disposables, and then switches to logoutFlow.
        disposables += accountsDataStore.selectedAccountId()
            .flatMap {
                when (it) {
                    is Result.Right -> {
                        accountsDataStore.logout(it.value, true)
                    }
                    is Result.Left -> {
                    }
                }
                billsDataStoreWithSelection.refresh()
                outagesDataStore.getSessionToken().clear()
                sessionDisposables.clear()
                logoutFlow
            }
            .subscribe()
    }

    /**
     * Never produces Left; it only lifts a tab into the Result type that observeSelectedTab
     * exposes.
     */
    private object DashboardTabMapper : Function<BottomNavTab, Result<DataError, BottomNavTab>> {
        override fun apply(tab: BottomNavTab): Result<DataError, BottomNavTab> = Result.Right(tab)
    }

    /**
     * Passes only Right(false); with takeUntil, the first such value is emitted and then the flow
     * completes, while Left values never end it.
     */
    private object FalseValueFilter : Predicate<Result<ErrorType, Boolean>> {
        override fun test(it: Result<ErrorType, Boolean>): Boolean =
            when (it) {
                is Result.Right -> !it.value
                is Result.Left -> false
            }
    }

}
