/*
 * Drives a notification type that carries a dollar threshold. On creation it reads the account
 * preferences once and routes the starting amount to DollarsValueConsumer. The current and
 * previous amounts are then turned into text and compared to signal whether the threshold changed.
 * optInNotification starts as unchanged and is what notificationState exposes.
 */
package app.notifications.preferences

import app.account.domain.AccountsDataStore
import app.account.domain.ContactMethodsDataStore
import app.account.domain.DataModelError
import app.account.domain.PushDataStore
import app.analytics.forwarding.AnalyticsReporter
import arrow.core.Either as Result
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.settings.Settings
import app.analytics.combiner
import io.reactivex.rxkotlin.plusAssign
import com.solretia.weenergies.models.NotificationType
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable
import app.base.ErrorType

open class NotificationPreferencesViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: Settings,
    pushDataStore: PushDataStore,
    notificationType: NotificationType,
    analyticsReporter: AnalyticsReporter,
    defaultDollarsValue: Int = 100
) : BaseContactsViewModel(accountsDataStore,
    loadingSpinnerViewModel,
    contactsDataStore,
    userSettings,
    pushDataStore,
    notificationType,
    analyticsReporter
) {

    override val channelConfig = ContactStateWrapper()

    /**
     * Created without a value, so subscribers see nothing until the first amount is pushed.
     */
    val dollarsValue: BehaviorProcessor<Result<DataModelError, Int>> = BehaviorProcessor.create()
    val optInState: BehaviorProcessor<Result<ErrorType, ResourceText>> = BehaviorProcessor.create()

    /** The amount typed and its text, under the names AmountConsumer gives them. */
    val tempValueSubject get() = dollarsValue
    /**
     * Returns the same optInState instance each time it is read.
     */
    val accountPreferenceSubject get() = optInState

    /**
     * Left errors pass through untouched, so Right(100) becomes Right("100").
     */
    val threshold: Flowable<Result<DataModelError, String>> = dollarsValue.map { it.map(IntToStringMapper) }
    val optInNotification: BehaviorProcessor<Result<DataModelError, NotificationInputState>> =
        BehaviorProcessor.createDefault(Result.Right(NotificationInputState.NOTIFICATION_UNCHANGED))

    val previousDollarsValue: BehaviorProcessor<Result<DataModelError, Int>> = BehaviorProcessor.create()
    val thresholdId: Flowable<Result<DataModelError, String>> = previousDollarsValue.map { it.map(IntToStringMapperAlt) }
    /**
     * Emits nothing until both threshold and thresholdId have a value, then emits again each time
     * either one changes.
     */
    val thresholdChange: Flowable<Result<DataModelError, Boolean>> =
        Flowable.combineLatest(threshold, thresholdId, Result.combiner(ThresholdChangedCombiner))

    init {
        // take(1) keeps later preference emissions from resetting the amount. defaultDollarsValue,
        // which is 100 unless passed, is handed to both mappers.
        disposables += accountPreferences
            .take(1)
            .map(AccountPreferencesMapper(defaultDollarsValue))
            .map(DollarsValueMapper(defaultDollarsValue))
            .subscribe(DollarsValueConsumer(this))
    }

    override fun notificationState() = optInNotification

    override val inputKey: String? = "DollarAmount"

    final override fun dollarsText() = threshold

}
