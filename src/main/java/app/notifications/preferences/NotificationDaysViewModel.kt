package app.notifications.preferences

import app.account.domain.AccountsDataStore
import app.account.domain.ContactMethodsDataStore
import app.account.domain.DataError
import app.account.domain.PushDataStore
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel
import app.settings.Settings
import arrow.core.Either
import com.solretia.weenergies.models.NotificationType
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign

/**
 * A notification type sent a number of days ahead (bill due approaching, app reminder): the
 * contacts of [BaseContactsViewModel] plus the number of days, [defaultDays] until one is saved.
 */
open class NotificationDaysViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: Settings,
    pushDataStore: PushDataStore,
    notificationType: NotificationType,
    analyticsReporter: MainView,
    val defaultDays: Int
) : BaseContactsViewModel(accountsDataStore, loadingSpinnerViewModel, contactsDataStore, userSettings, pushDataStore,
    notificationType, analyticsReporter) {

    override val channelConfig = NotificationState()

    val minDays = 1
    val maxDays = 15

    val daysSubject: BehaviorProcessor<Either<DataError, Int>> = BehaviorProcessor.create()
    private val savedDays: BehaviorProcessor<Either<DataError, Int>> = BehaviorProcessor.create()

    init {
        disposables += accountPreferences.take(1)
            .map(AccountPreferencesMapper(defaultDays))
            .map(DollarsValueMapper(defaultDays))
            .subscribe {
                savedDays.onNext(it)
                daysSubject.onNext(it)
            }
    }

    override val inputKey: String? = "NumberOfDays"

    override fun dollarsText(): Flowable<Either<DataError, String>> = daysSubject.map { r -> r.map(IntToStringMapper) }

    override fun notificationState(): Flowable<Either<DataError, NotificationInputState>> =
        Flowable.combineLatest(daysSubject, savedDays, io.reactivex.functions.BiFunction { days: Either<DataError, Int>, saved: Either<DataError, Int> ->
            when {
                days is Either.Left -> days
                saved is Either.Left -> saved
                else -> Either.Right(
                    if ((days as Either.Right).b == (saved as Either.Right).b) NotificationInputState.NOTIFICATION_UNCHANGED
                    else NotificationInputState.NOTIFICATION_CHANGED
                )
            }
        })
}
