package app.account.alerts

import app.account.domain.DataError
import app.analytics.forwarding.MainView
import app.api.BannerDataSource
import app.base.ErrorType
import app.common.LatestValueProcessor
import app.notifications.preferences.reportPreferenceAdded
import app.settings.Settings
import arrow.core.Either
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import app.common.ResourceText
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import org.reactivestreams.Subscription
import io.reactivex.functions.Function

// The alert setup's helpers under the names NotificationSetupViewModel calls them by, joined to the
// files of this package that do their work.
typealias NotificationSetupCombiner = PatchRequestBuilder
typealias NotificationSetupResultHandler = PreferenceSyncSubscriber
typealias ResultPairCombiner = PreferencePairFactory
typealias NotificationSetupSaver = PreferenceUpdateMapper
typealias GasOnlyMapper = AccountFilterMapper
typealias AccountPreferencesLoader = PreferencesLoader
typealias LorleToEligibilityMapper = BillFormatChecker
typealias NormalBillEligibilityMapper = AccountPresenceMapper
typealias NotificationSettingFilter = DollarThresholdTester
typealias ValidAccountCheck = DollarThresholdFilter
typealias ValidGeneralAccountCheck = DefaultPreferenceFilter

/** The step that a preference of the primary account starts: the alert setup's own start. */
class NotificationSettingLauncherMapper(private val owner: NotificationSetupViewModel) :
    Function<Either<DataError, AccountPreference>, LatestValueProcessor<Either<ErrorType, Boolean>>> {
    override fun apply(t: Either<DataError, AccountPreference>) = owner.notificationSettingsStart
}

/** A subscription of the view model's own streams is cancelled with its other subscriptions. */
operator fun CompositeDisposable.plusAssign(subscription: Subscription) { add(Disposables.fromSubscription(subscription)) }

/** The setup start's flag counts only as done: it becomes Unit. */
object AccountPrefsController : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}

/** The preferences of the primary account's key. */
class PrimaryAccountPreferencesLoader(private val owner: NotificationSetupViewModel) :
        (AccountKey) -> Single<Either<DataError, List<AccountPreference>>> {
    override fun invoke(p1: AccountKey) = owner.accountsDataStore.getAccountPreferences(p1.accountKey)
}

val AccountPreference.notificationType get() = type ?: NotificationType.UNKNOWN
val AccountPreference.contactMethods get() = contacts

// The settings under the names the alert setup reads them by.
fun Settings.getNotificationLimit() = billNotificationLimit
fun Settings.setNotificationLimit(value: Int) = setBillNotificationLimit(value)
fun Settings.getScheduledUsageUpdateDays() = scheduledUsageUpdateDays
fun Settings.isGeneralNotificationsEnabled() = isGeneralNotificationsEnabled
fun Settings.hasSetupNotifications() = _hasSetupNotifications
/** A user who has been through the app before (the app tour is set up once). */
fun Settings.isReturningUser() = isSetupAppTour

// Remote Config under the alert setup's names: the fetch with its cache time, the paper-free
// auto-enrollment flag; the config has no flag to skip the alert setup.
fun BannerDataSource.fetchConfig(expiration: Long) = observeBanner(expiration)
fun BannerDataSource.showLorleToScreen() = isEnabled()
fun BannerDataSource.skipNotificationSetup() = false

// Analytics: whether the user has accounts, and each preference turned on.
fun MainView.setNoAccounts(noAccounts: Boolean) = a0.a.a.d.a("Accounts: none $noAccounts")
fun MainView.trackNotificationPreference(category: ResourceText, type: NotificationType, channel: NotificationChannel, thresholdAmount: Int, dayValue: Int) =
    reportPreferenceAdded(category, type, channel, thresholdAmount, dayValue)
