/*
 * Adds a day count to the contact settings of BaseContactsViewModel. On creation, the first saved
 * preference's input value, or defaultDays when there is none or the load fails, goes into both
 * savedDays and daysSubject. Values pushed later into daysSubject and notificationStatus are
 * compared with savedDays by notificationState. That result and the day count reach the base
 * class's save and change checks under the NumberOfDays key.
 */
package app.notifications.preferences

import app.account.domain.AccountsDataStore
import app.account.domain.ContactMethodsDataStore
import app.account.domain.DataError
import app.account.domain.PushDataStore
import app.analytics.forwarding.MainView
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.UiModelResults
import app.common.ResourceText
import com.wecenergygroup.wps.R
import io.reactivex.processors.PublishProcessor
import org.reactivestreams.Publisher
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

    /**
     * Each days type gets its own NotificationState instance rather than sharing one.
     */
    override val channelConfig = NotificationState()

    /**
     * The range of day counts offered, from 1 to 15; this class only exposes these bounds.
     */
    val minDays = 1
    val maxDays = 15

    /**
     * daysSubject is the current count. savedDays keeps the loaded count as the baseline for
     * change detection.
     */
    val daysSubject: BehaviorProcessor<Either<DataError, Int>> = BehaviorProcessor.create()
    private val savedDays: BehaviorProcessor<Either<DataError, Int>> = BehaviorProcessor.create()

    init {
        // This runs after the base init has already started reloadContacts.
        // AccountPreferencesMapper parses the saved value as a double and truncates it, so "5.0"
        // becomes 5. DollarsValueMapper turns a failed load into Right(defaultDays), so the days
        // streams never carry the load error.
        disposables += accountPreferences.take(1)
            .map(AccountPreferencesMapper(defaultDays))
            .map(DollarsValueMapper(defaultDays))
            .subscribe {
                // savedDays is filled first, so when daysSubject emits, notificationState's
                // combineLatest already has its baseline.
                savedDays.onNext(it)
                daysSubject.onNext(it)
            }
    }

    /** The days picker: each value opens it at those days. */
    class DaysState : PublisherDeferrer<DaysState>() {
        /**
         * A PublishProcessor, so a value sent while the picker is not subscribed is lost.
         */
        val daysSubject: PublishProcessor<Either<ErrorType, Int>> = PublishProcessor.create()
    }

    val state = DaysState()

    /** The days as the screen shows them ("5 days"). */
    val daysSelection: Flowable<Either<ErrorType, ResourceText>> = daysSubject.map { result ->
        when (result) {
            is Either.Right -> Either.Right(ResourceText(R.string.notifications_days_value, result.b))
            is Either.Left -> UiModelResults.toErrorResult(
                if (result.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            )
        }
    }

    /** Set to changed when days are picked; a pick of the saved days still counts as unchanged. */
    val notificationStatus: BehaviorProcessor<Either<DataError, NotificationInputState>> =
        BehaviorProcessor.createDefault(Either.Right(NotificationInputState.NOTIFICATION_UNCHANGED))

    /**
     * This key is used only when the saved preference carries no input name of its own.
     */
    override val inputKey: String? = "NumberOfDays"

    /**
     * The day count reaches the save request as text through IntToStringMapper.
     */
    override fun dollarsText(): Flowable<Either<DataError, String>> = daysSubject.map { r -> r.map(IntToStringMapper) }

    override fun notificationState(): Flowable<Either<DataError, NotificationInputState>> =
        Flowable.combineLatest(notificationStatus, daysSubject, savedDays, io.reactivex.functions.Function3 { status: Either<DataError, NotificationInputState>,
                                                                                                               days: Either<DataError, Int>, saved: Either<DataError, Int> ->
            when {
                // Failures are reported first, checked in status, days, saved order. Otherwise the
                // state is changed only when the status says changed and the days differ from the
                // saved days. With saved 5 and status changed, days 7 gives changed, and going
                // back to 5 gives unchanged again.
                status is Either.Left -> status
                days is Either.Left -> days
                saved is Either.Left -> saved
                else -> Either.Right(
                    if ((status as Either.Right).b == NotificationInputState.NOTIFICATION_UNCHANGED ||
                        (days as Either.Right).b == (saved as Either.Right).b) NotificationInputState.NOTIFICATION_UNCHANGED
                    else NotificationInputState.NOTIFICATION_CHANGED
                )
            }
        })
}

/** The change state of a type's input value, as the days screens name it. */
typealias NotificationStatus = NotificationInputState
