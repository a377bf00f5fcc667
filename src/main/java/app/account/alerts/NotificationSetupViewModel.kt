/*
 * Drives the setup flow that follows sign-in: on construction it fetches remote config and reads
 * the user's account keys, then either emits into one navigation processor in subjects or starts
 * the notification setting step. Screens choose their next step through the launcher getters,
 * which fall back from notificationSettingsOrNextLauncher to
 * notificationSettingsGeneralOrNextLauncher to lorleToOrNextLauncher, and each read queries the
 * data store again. modifyNotificationSetup combines the values stored in userSettings with the
 * primary account's preferences and gas-only status, then saves the result. Subscriptions are kept
 * in the inherited disposables, and userSettings holds the flags shared across steps.
 */
package app.account.alerts

import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationType
import app.onboarding.account.AccountNicknameViewModel
import app.account.alerts.setup.SetupOutcome
import app.analytics.forwarding.MainView
import app.analytics.forwarding.cancelNotification
import app.api.BannerDataSource
import app.analytics.combine
import io.reactivex.rxkotlin.plusAssign
import app.analytics.withLoadingSpinner
import app.base.BaseViewModel
import app.base.ErrorType
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PushDataStore
import app.data.mapNotificationSetup
import app.data.primaryAccount
import app.data.primaryAccountKey
import app.data.primaryAccountPreference
import app.ui.model.NotificationCategory
import app.settings.Settings
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import arrow.core.Either
import p.b.i
import app.base.unitResult
import app.base.toViewModelUnit
import app.base.PublisherDeferrer

class NotificationSetupViewModel(
    val accountsDataStore: AccountsDataStore,
    private val pushDataStore: PushDataStore,
    private val accountSetupViewModel: AccountNicknameViewModel,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val userSettings: Settings,
    private val remoteConfig: BannerDataSource,
    val analyticsReporter: MainView,
    private val isAddingAccountFromSettings: Boolean
) : BaseViewModel<NotificationSetupViewModel>() {
    /**
     * Navigation processors that screens observe; the routing below emits into them rather than
     * navigating directly.
     */
    val subjects = SetupSubjects()
    /**
     * Read once at construction, so the setHasSetupNotifications(true) call in
     * notificationSettingsStart's pipeline does not change it for this instance.
     */
    private var notificationsAlreadySet = userSettings.hasSetupNotifications()
    /**
     * Each value pushed here is mapped by AccountKeyMapper, marks notifications as set up in
     * userSettings, and is then forwarded to nextLauncher. The subscription is made at
     * construction and kept in disposables. Example: launchNotificationSetting(false) with no
     * matching preference sends false here, which records setup and then advances to nextLauncher.
     */
    val notificationSettingsStart: LatestValueProcessor<p.b.a<ErrorType, Boolean>> =
        LatestValueProcessor.create<p.b.a<ErrorType, Boolean>>().also { processor ->
            processor.map(AccountKeyMapper)
                .doOnNext { userSettings.setHasSetupNotifications(true) }
                .doOnSubscribe { disposables += it }
                .subscribe(subjects.nextLauncher)
        }
    /**
     * Stays false until lorleToOrNextLauncher is subscribed, and is rewritten on every
     * subscription.
     */
    var lorleTo = false

    init {
        // The result only reaches ResultConsumer; the account routing below is a separate
        // subscription and does not wait for this fetch to finish.
        disposables += remoteConfig.fetchConfig(1200L)
            .withLoadingSpinner(loadingSpinnerViewModel)
            .doOnSuccess(ResultConsumer)
            .subscribe()

        // Routes to the first setup step depending on the user's accounts
        disposables += accountsDataStore.getAccountKeys()
            .withLoadingSpinner(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = { result ->
                when (result) {
                    is Either.Right -> {
                        // This is the Right branch only; a Left result skips all routing, is
                        // converted by toViewModelUnit and is sent to nextLauncher.
                        val accounts = result.i
                        logAccountCount(accounts)
                        val hasAccounts = accounts.isNotEmpty()
                        // The flag is inverted: it is true when the key list is empty.
                        analyticsReporter.setNoAccounts(!hasAccounts)
                        // Branches are checked in order, so adding from settings wins even with
                        // zero accounts, and the remote skip applies only to returning users who
                        // have accounts. Example: one account, skip flag off and notifications not
                        // yet set up leads to launchNotificationSetting(false).
                        if (isAddingAccountFromSettings) {
                            showAccountNumberSetup()
                        } else if (!hasAccounts) {
                            subjects.noAccounts.onNext(unitResult)
                        } else if (remoteConfig.skipNotificationSetup() && userSettings.isReturningUser()) {
                            subjects.nextLauncher.onNext(unitResult)
                        } else if (!notificationsAlreadySet) {
                            launchNotificationSetting(false)
                        } else {
                            // Setup was done earlier, so this only reports the current preferences
                            // to analytics before moving on.
                            reportNotificationPreferences()
                            subjects.nextLauncher.onNext(unitResult)
                        }
                        // Requested for any user with accounts, whichever branch above fired; its
                        // result is ignored here.
                        if (hasAccounts) {
                            accountsDataStore.getAccounts().subscribeBy()
                        }
                    }
                    is Either.Left -> subjects.nextLauncher.onNext(result.toViewModelUnit())
                }
            })
    }

    /**
     * The first preference passing ValidAccountFilter selects lorleToLauncher. If the stream
     * completes with none passing, lorleToOrNextLauncher decides.
     */
    val notificationSettingsGeneralOrNextLauncher: Single<LatestValueProcessor<p.b.a<ErrorType, Unit>>>
        get() = primaryAccountPreference()
            .filter(ValidAccountFilter)
            .firstElement()
            .map { subjects.lorleToLauncher }
            .switchIfEmpty(lorleToOrNextLauncher)

    /**
     * Top of the fallback chain: a preference passing ValidGeneralAccountFilter selects
     * notificationSettingsGeneral; otherwise notificationSettingsGeneralOrNextLauncher decides,
     * and then lorleToOrNextLauncher. Because this is a getter, each read builds a new chain and
     * calls primaryAccountPreference again at each fallback level.
     */
    val notificationSettingsOrNextLauncher: Single<LatestValueProcessor<p.b.a<ErrorType, Unit>>>
        get() = primaryAccountPreference()
            .filter(ValidGeneralAccountFilter)
            .firstElement()
            .map { subjects.notificationSettingsGeneral }
            .switchIfEmpty(notificationSettingsGeneralOrNextLauncher)

    /**
     * Picks the launcher from the first account's paper-free eligibility,
     * its normal bill eligibility and remote config.
     */
    val lorleToOrNextLauncher: Single<LatestValueProcessor<p.b.a<ErrorType, Unit>>>
        get() = firstAccountLorletoEligible
            .map { result ->
                when (result) {
                    is Either.Right -> {
                        // Stored as a side effect for later readers; a Left result leaves the
                        // previous value in place.
                        lorleTo = result.i
                    }
                    is Either.Left -> { }
                }
                // The payload is discarded; the flatMap below uses this emission only as a trigger
                // to load normal bill eligibility.
                Unit
            }
            .flatMap { firstAccountNormalBillEligible }
            .map { result ->
                when (result) {
                    is Either.Right -> {
                        val eligible = result.i
                        // Example: eligible true and showLorleToScreen() true picks
                        // primaryLauncher; eligible true and showLorleToScreen() false picks
                        // secondaryLauncher; eligible false always picks nextLauncher, whatever
                        // the config says.
                        if (!eligible) {
                            subjects.nextLauncher
                        } else if (eligible == remoteConfig.showLorleToScreen()) {
                            subjects.primaryLauncher
                        } else {
                            subjects.secondaryLauncher
                        }
                    }
                    is Either.Left -> {
                        // An error loading eligibility falls back to nextLauncher instead of
                        // failing the Single.
                        subjects.nextLauncher
                    }
                }
            }
            .firstOrError()
            .withLoadingSpinner(loadingSpinnerViewModel)

    /**
     * Each read calls getAccounts again, and LorleToEligibilityMapper turns the account result
     * into a Boolean result.
     */
    private val firstAccountLorletoEligible: Flowable<p.b.a<DataError, Boolean>>
        get() = accountsDataStore.getAccounts()
            .map(LorleToEligibilityMapper)
            .toFlowable()

    /**
     * NormalBillMapper runs before NormalBillEligibilityMapper, so eligibility is judged only on
     * what the NORMAL-bill filter passes on.
     */
    private val firstAccountNormalBillEligible: Flowable<p.b.a<DataError, Boolean>>
        get() = accountsDataStore.getAccounts()
            .map(NormalBillMapper)
            .map(NormalBillEligibilityMapper)
            .toFlowable()

    /**
     * Every caller gets its own stream from the data store, wrapped by withLoadingSpinner.
     */
    fun primaryAccountPreference(): Flowable<p.b.a<DataError, AccountPreference>> {
        return accountsDataStore.primaryAccountPreference().withLoadingSpinner(loadingSpinnerViewModel)
    }

    /**
     * Switches account setup to full account number entry and finishes this setup.
     */
    fun showAccountNumberSetup() {
        // The account setup view model is configured before finishSetup is emitted below, so
        // observers reacting to finishSetup find FULL_ACCOUNT_NUMBER mode already set.
        accountSetupViewModel.apply {
            identifierMode = app.onboarding.account.AccountNicknameViewModel2.IdentifierMode.FULL_ACCOUNT_NUMBER
            isAddingAccount = isAddingAccountFromSettings
            uiModels.onNext(p.b.o_2)
        }
        subjects.finishSetup.onNext(unitResult)
    }

    fun launchNotificationSetting(backButtonVisible: Boolean) {

        with(userSettings) {
            // Resets the stored limit, scheduled-update days and general flag to -1, -1 and false
            // before the launcher is chosen; modifyNotificationSetup later reads these values
            // unless a screen changes them in between.
            setNotificationLimit(-1)
            setScheduledUsageUpdateDays(-1)
            setGeneralNotificationsEnabled(false)
        }

        // The first preference passing NotificationSettingFilter picks its launcher through
        // NotificationSettingLauncherMapper. If none passes, notificationSettingsStart is used,
        // and its pipeline records setup as done and moves on to nextLauncher.
        val notificationSettingLauncher = primaryAccountPreference()
            .filter(NotificationSettingFilter)
            .firstElement()
            .map(NotificationSettingLauncherMapper(this))
            .switchIfEmpty(Single.just(notificationSettingsStart))
        // UiModelEmitter sends backButtonVisible into whichever processor was chosen.
        disposables += notificationSettingLauncher.subscribe(UiModelEmitter(backButtonVisible))
    }

    fun reportNotificationPreferences() {
        // If there is no primary account key, the Maybe completes empty and nothing is reported.
        disposables += accountsDataStore.primaryAccountKey()
            .flatMapSingleElement { it.mapNotificationSetup(onSuccess = PrimaryAccountPreferencesLoader(this)) }
            .doOnSuccess { result ->
                when (result) {
                    is Either.Right -> {
                        val preferences = result.i
                        // Each flag is true when any preference of that kind has at least one
                        // contact method; null and empty contact lists both count as off. Example:
                        // a preference whose type is in BILLING_AND_PAYMENTS with one contact
                        // method, plus one in OUTAGES with an empty list, gives hasBillingAlerts
                        // true and hasOutageAlerts false.
                        analyticsReporter.cancelNotification(
                            hasOutageAlerts = preferences.any {
                                NotificationCategory.OUTAGES.contains(it.notificationType) && !it.contactMethods.isNullOrEmpty()
                            },
                            hasBillingAlerts = preferences.any {
                                NotificationCategory.BILLING_AND_PAYMENTS.contains(it.notificationType) && !it.contactMethods.isNullOrEmpty()
                            },
                            hasUsageThresholdAlerts = preferences.any {
                                // Unlike the other flags, this one matches a single exact type
                                // rather than a category.
                                it.notificationType == NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT && !it.contactMethods.isNullOrEmpty()
                            },
                            hasNewsAlerts = preferences.any {
                                NotificationCategory.NEWS_AND_UPDATES.contains(it.notificationType) && !it.contactMethods.isNullOrEmpty()
                            },
                            hasUsageAlerts = preferences.any {
                                NotificationCategory.USAGES.contains(it.notificationType) && !it.contactMethods.isNullOrEmpty()
                            }
                        )
                    }
                    is Either.Left -> { }
                }
            }
            .subscribe()
    }

    fun modifyNotificationSetup(contactMethod: ContactMethod): Single<p.b.a<DataError, Unit>> {
        // These three stored values are read when the method is called, not when the returned
        // Single is subscribed.
        val notificationLimit = userSettings.getNotificationLimit()
        val scheduledUsageUpdateDays = userSettings.getScheduledUsageUpdateDays()
        val generalNotificationsEnabled = userSettings.isGeneralNotificationsEnabled()
        // If primaryAccount() is empty, flatMapSingle fails with NoSuchElementException, so both
        // this Single and accountPreferences error.
        val isGasOnly = accountsDataStore.primaryAccount()
            .flatMapSingle(AccountDetailsLoader(this))
            .map(GasOnlyMapper)
        val accountPreferences = accountsDataStore.primaryAccount()
            .flatMapSingle(AccountPreferencesLoader(this))
        // Nothing runs yet: the zip only describes how preferences and the gas-only flag are
        // combined with the values read above through NotificationSetupCombiner.
        val notificationSetup = Single.zip(
            accountPreferences,
            isGasOnly,
            p.b.a.combine(
                NotificationSetupCombiner(
                    notificationLimit,
                    scheduledUsageUpdateDays,
                    generalNotificationsEnabled,
                    contactMethod
                )
            )
        )
        // This subscription and the zip below each subscribe to notificationSetup separately, so
        // its sources are subscribed twice per call.
        notificationSetup.subscribeBy(onSuccess = NotificationSetupResultHandler(this))
        // The returned Single pairs the primary account with the combined setup through
        // ResultPairCombiner and passes the pair to NotificationSetupSaver. With no primary
        // account, the zip completes empty and flatMapSingle fails with NoSuchElementException.
        return Maybe.zip(
            accountsDataStore.primaryAccount(),
            notificationSetup.toMaybe(),
            p.b.a.combine(ResultPairCombiner)
        ).flatMapSingle(NotificationSetupSaver(this))
    }

    private fun logAccountCount(accounts: List<AccountKey>) =
        when {
            // Zero keys log nothing, one logs "single", and two or more log "multiple".
            accounts.isNotEmpty() -> analyticsReporter.cancelNotification(if (accounts.size > 1) "multiple" else "single")
            else -> Unit
        }

    /**
     * Each processor carries one navigation outcome; screens observe them, and this view model
     * emits into them.
     */
    class SetupSubjects : PublisherDeferrer<SetupSubjects>() {
        val noAccounts: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
        val finishSetup: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
        val accountSetupOutcome: LatestValueProcessor<p.b.a<ErrorType, SetupOutcome>> = LatestValueProcessor.create()
        val navigateBack: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
        val errorMessage: LatestValueProcessor<p.b.a<ErrorType, String>> = LatestValueProcessor.create()
        val flagResults: LatestValueProcessor<p.b.a<ErrorType, Boolean>> = LatestValueProcessor.create()
        val finishFlow: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
        val notificationSettingsGeneral: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
        val lorleToLauncher: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
        val primaryLauncher: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
        val secondaryLauncher: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
        val nextLauncher: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
        val hasAccounts: LatestValueProcessor<p.b.a<ErrorType, Boolean>> = LatestValueProcessor.create()
        val finish: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
    }
}
