/*
 * Builds the overview outage card from two reloadable streams: whether outage alerts reach this
 * device, and the selected account's current outage. Each nested source is a function handed to
 * refresher.refreshSingle or refreshMaybe, which yields a Flowable, and init calls
 * refresher.refresh() on each selected-account emission. OutageCardStateSource combines the two
 * streams, OutageCardStateBuilder picks the card's text and buttons, and OutageCardStateMapper
 * turns DataError into the ErrorType the UI receives. PushToggleResultHandler reaches in from
 * outside through dashboardViewModel and cardStateRelay.
 */
package app.overview.cards

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NonReportedOutage
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.Outage
import com.solretia.weenergies.models.RecentlyReportedOutage
import com.solretia.weenergies.models.ReportedOutage
import com.wecenergygroup.wps.R
import app.account.domain.AccountsDataStore
import app.account.domain.BillingService
import app.account.domain.DataError
import app.account.domain.PushDataStore
import com.solretia.weenergies.datastore.flatMapSuccess
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.UiModelResults
import app.common.DateFormatter2
import app.common.DateProvider
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import arrow.core.Either as Result
import app.dashboard.DashboardViewModel2
import app.ui.model.UiOverviewOutageCard
import app.analytics.combineResults
import io.reactivex.rxkotlin.plusAssign
import app.analytics.withLoadingSpinner
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import p.b.value

class OutageCardViewModel(
    private val outageDataStore: BillingService,
    val dashboardViewModel: DashboardViewModel2,
    accountDataStore: AccountsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val dateProvider: DateProvider,
    pushDataStore: PushDataStore
) : BaseViewModel<OutageCardViewModel>() {
    /**
     * Read by init to trigger reloads and by NonReportedOutageSource to fetch the outage, so it is
     * declared first; Kotlin runs property initializers and init blocks in declaration order.
     */
    private val selectedAccount: Flowable<Result<DataError, Account>> = accountDataStore.selectedAccount()
    /**
     * PushToggleResultHandler sends its unit and error results through this navigator's
     * billHistoryRelay.
     */
    val cardStateRelay = OverviewViewModel.OverviewNavigator()

    /**
     * Private, but the nested sources read it through owner; OutageCardStateSource combines it
     * with nonReportedOutage.
     */
    private val hasPushEnabled: Flowable<Result<DataError, Boolean>> =
        refresher.refreshSingle(PushEnabledSource(accountDataStore, pushDataStore))

    /** [hasPushEnabled] under the name the card's primary action (OutageCardLoadAction) reads. */
    val hasOutageNotifications: Flowable<Result<DataError, Boolean>> get() = hasPushEnabled

    /**
     * Holds only outages that are not NonReportedOutage; Left results are filtered out in
     * NonReportedOutageSource, so lookup failures never reach cardState from this stream.
     */
    private val nonReportedOutage: Flowable<Result<DataError, Outage>> =
        refresher.refreshMaybe(NonReportedOutageSource(this))

    /**
     * Declared after nonReportedOutage and hasPushEnabled because OutageCardStateSource reads both
     * through owner; if refreshMaybe ran the source during construction, an earlier declaration
     * would see them still null.
     */
    val cardState: Flowable<Result<ErrorType, UiOverviewOutageCard>> =
        refresher.refreshMaybe(OutageCardStateSource(this))

    /**
     * The subscription is kept in disposables, and every account emission triggers refresh(), not
     * only a change of account value.
     */
    init {
        // Reload all card sources whenever the selected account changes
        disposables += selectedAccount
            .subscribe { refresher.refresh() }
    }

    /**
     * Decides whether outage alerts can reach this device from the selected account's preferences
     * and the device's push token.
     */
    class PushEnabledSource(
        private val accountDataStore: AccountsDataStore,
        private val pushDataStore: PushDataStore
    ) : () -> Single<Result<DataError, Boolean>> {
        override fun invoke(): Single<Result<DataError, Boolean>> {
            // combineLatest waits until both the preferences and the token have emitted, and
            // firstOrError keeps that first pair; if either completes with no value, the Single
            // fails with NoSuchElementException.
            return Flowable.combineLatest(
                accountDataStore.selectedAccountPreferences(),
                pushDataStore.getToken().toFlowable(),
                Result.combineResults(OutageAlertPushMatcher)
            )
                .firstOrError()
        }

        // True when the outage alert preference has a non-push contact or a push contact for this device's token
        object OutageAlertPushMatcher : Function2<List<AccountPreference>, String, Boolean> {
            /**
             * Example: token "abc1" matches a PUSH contact "ABC1" because case is ignored, giving
             * true; a lone PUSH contact holding another token gives false; any contact on another
             * channel gives true; with no OUTAGE_ALERT preference, orEmpty yields an empty list
             * and false.
             */
            override fun invoke(preference: List<AccountPreference>, pushToken: String): Boolean {
                // Only the first OUTAGE_ALERT preference found is checked.
                val outageAlertPreference = preference
                    .find { it.type == NotificationType.OUTAGE_ALERT }
                return outageAlertPreference?.contacts.orEmpty().find { contact ->
                    (contact.channel == NotificationChannel.PUSH && contact.contactText.equals(pushToken, ignoreCase = true)) ||
                        contact.channel != NotificationChannel.PUSH
                } != null
            }
        }
    }

    class NonReportedOutageSource(
        private val owner: OutageCardViewModel
    ) : () -> Maybe<Result<DataError, Outage>> {
        /**
         * Each account emission starts an outage lookup through flatMapSuccess, wrapped with
         * withLoadingSpinner(loadingSpinnerViewModel), and firstElement stops at the first result
         * passing NonReportedOutageFilter. Left results and NonReportedOutage values are skipped,
         * so the Maybe waits for a later account, or completes empty if the account stream
         * completes first.
         */
        override fun invoke(): Maybe<Result<DataError, Outage>> {
            return owner
                .selectedAccount
                .flatMapSingle { account ->
                    account.flatMapSuccess { account -> owner.outageDataStore.getOutage(account) }
                }
                .withLoadingSpinner(owner.loadingSpinnerViewModel)
                .filter(NonReportedOutageFilter)
                .firstElement()
        }

        object NonReportedOutageFilter : Predicate<Result<DataError, Outage>> {
            override fun test(t: Result<DataError, Outage>): Boolean {
                return when (t) {
                    is Result.Right -> {
                        // Example: a ReportedOutage or RecentlyReportedOutage passes; a
                        // NonReportedOutage is dropped, so no card is built for it.
                        t.value !is NonReportedOutage
                    }
                    is Result.Left -> false
                }
            }
        }
    }

    class OutageCardStateSource(
        private val owner: OutageCardViewModel
    ) : () -> Maybe<Result<ErrorType, UiOverviewOutageCard>> {
        override fun invoke(): Maybe<Result<ErrorType, UiOverviewOutageCard>> {
            // combineLatest re-combines whenever either stream emits, but firstElement keeps only
            // the first combined card, so a later change needs a new invocation of this source.
            // The builder receives the unwrapped Outage and Boolean through combineResults.
            return Flowable.combineLatest(
                owner.nonReportedOutage,
                owner.hasPushEnabled,
                Result.combineResults(OutageCardStateBuilder(owner))
            )
                .map(OutageCardStateMapper)
                .firstElement()
        }

        class OutageCardStateBuilder(
            private val owner: OutageCardViewModel
        ) : Function2<Outage, Boolean, UiOverviewOutageCard> {
            override fun invoke(outage: Outage, hasPushEnabled: Boolean): UiOverviewOutageCard {
                val recentlyReportedOutage = outage is RecentlyReportedOutage
                return when {
                    // Recently reported cards stamp lastUpdated with dateProvider.now() rather
                    // than a field of the outage and use NavigationButtonType.ONE; with push
                    // enabled, view_outage replaces enable_notifications as the button, and
                    // pushMessage and navigationButtonText are null.
                    recentlyReportedOutage && !hasPushEnabled -> UiOverviewOutageCard(
                        lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.format(owner.dateProvider.now())),
                        statusMessage = ResourceText(R.string.outage_status_reported_message),
                        pushMessage = ResourceText(R.string.outage_notification_confirmation),
                        buttonText = ResourceText(R.string.enable_notifications),
                        navigationButtonText = ResourceText(R.string.view_outage),
                        navigationButtonType = NavigationButtonType.ONE
                    )
                    recentlyReportedOutage && hasPushEnabled -> UiOverviewOutageCard(
                        lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.format(owner.dateProvider.now())),
                        statusMessage = ResourceText(R.string.outage_status_reported_message),
                        pushMessage = null,
                        buttonText = ResourceText(R.string.view_outage),
                        navigationButtonText = null,
                        // single button one only has a view outage button
                        navigationButtonType = NavigationButtonType.ONE
                    )
                    else -> {
                        // The cast assumes any outage here that is not a RecentlyReportedOutage is
                        // a ReportedOutage; any other Outage type throws ClassCastException.
                        val reportedOutage = outage as ReportedOutage
                        // A null estimate skips the four estimate branches and ends in the
                        // outage_not_estimated_time cards.
                        val estimatedRestorationDateTime = reportedOutage.estimatedRestorationTime
                        // Order matters: the two expired branches come first because the plain
                        // estimate branches would also match a past time. Example: estimate 14:00,
                        // now 15:00, no push gives outage_estimated_restoration_expired with an
                        // enable_notifications button; at 13:00 it gives
                        // outage_estimated_restoration showing 14:00. The strict > means a now
                        // equal to the estimate still counts as not passed.
                        when {
                            //  date passed, no push
                            estimatedRestorationDateTime != null && !hasPushEnabled &&
                            owner.dateProvider.now() > estimatedRestorationDateTime -> UiOverviewOutageCard(
                                lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.format(reportedOutage.lastUpdated)),
                                statusMessage = ResourceText(R.string.outage_estimated_restoration_expired),
                                pushMessage = ResourceText(R.string.outage_notification_confirmation),
                                buttonText = ResourceText(R.string.enable_notifications),
                                navigationButtonText = ResourceText(R.string.view_outage),
                                navigationButtonType = NavigationButtonType.TWO
                            )
                            //  date passed, has push
                            estimatedRestorationDateTime != null && hasPushEnabled &&
                            owner.dateProvider.now() > estimatedRestorationDateTime -> UiOverviewOutageCard(
                                lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.format(reportedOutage.lastUpdated)),
                                statusMessage = ResourceText(R.string.outage_estimated_restoration_expired),
                                pushMessage = null,
                                buttonText = ResourceText(R.string.view_outage),
                                navigationButtonText = null,
                                navigationButtonType = NavigationButtonType.TWO
                            )
                            // estimated etr without push
                            estimatedRestorationDateTime != null && !hasPushEnabled -> UiOverviewOutageCard(
                                lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.format(reportedOutage.lastUpdated)),
                                statusMessage = ResourceText(R.string.outage_estimated_restoration, DateFormatter2.format(estimatedRestorationDateTime)),
                                pushMessage = ResourceText(R.string.outage_notification_confirmation),
                                buttonText = ResourceText(R.string.enable_notifications),
                                navigationButtonText = ResourceText(R.string.view_outage),
                                navigationButtonType = NavigationButtonType.TWO
                            )
                            // estimated etr with push
                            estimatedRestorationDateTime != null && hasPushEnabled -> UiOverviewOutageCard(
                                lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.format(reportedOutage.lastUpdated)),
                                statusMessage = ResourceText(R.string.outage_estimated_restoration, DateFormatter2.format(estimatedRestorationDateTime)),
                                pushMessage = null,
                                buttonText = ResourceText(R.string.view_outage),
                                navigationButtonText = null,
                                navigationButtonType = NavigationButtonType.TWO
                            )
                            // No etr without push
                            !hasPushEnabled -> UiOverviewOutageCard(
                                lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.format(reportedOutage.lastUpdated)),
                                statusMessage = ResourceText(R.string.outage_not_estimated_time),
                                pushMessage = ResourceText(R.string.outage_notification_confirmation),
                                buttonText = ResourceText(R.string.enable_notifications),
                                navigationButtonText = ResourceText(R.string.view_outage),
                                navigationButtonType = NavigationButtonType.TWO
                            )
                            // No etr with push
                            else -> UiOverviewOutageCard(
                                lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.format(reportedOutage.lastUpdated)),
                                statusMessage = ResourceText(R.string.outage_not_estimated_time),
                                pushMessage = null,
                                buttonText = ResourceText(R.string.view_outage),
                                navigationButtonText = null,
                                navigationButtonType = NavigationButtonType.TWO
                            )
                        }
                    }
                }
            }
        }

        object OutageCardStateMapper :
            Function<Result<DataError, UiOverviewOutageCard>, Result<ErrorType, UiOverviewOutageCard>> {
            /**
             * Right values pass through unchanged; a DataError.NetworkError becomes
             * NoInternetConnectionError and every other DataError becomes GeneralError, each
             * wrapped by UiModelResults.toErrorResult.
             */
            override fun apply(response: Result<DataError, UiOverviewOutageCard>): Result<ErrorType, UiOverviewOutageCard> {
                return when (response) {
                    is Result.Right -> Result.Right(response.value)
                    is Result.Left -> UiModelResults.toErrorResult(
                        if (response.value is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                    )
                }
            }
        }
    }
}
