package app.notifications.preferences

import app.account.domain.DataError
import app.analytics.forwarding.MainView
import app.base.ErrorType
import app.common.ResourceText
import arrow.core.Either
import com.solretia.weenergies.datastore.DataModelResult
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.PatchAccountPreferencesRequest.ModifyPreferenceDto
import app.ui.model.PushContactInfo
import app.ui.model.UiContactList
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/** A notification type's view model as the settings screen that holds several of them sees it. */
typealias ChildViewModel<I, D> = BaseContactsViewModel

/** One channel of one notification type, as the analytics report a preference turned on or off. */
data class PreferenceAnalyticsEvent(
    val channel: NotificationChannel,
    val type: NotificationType,
    val thresholdAmount: Int?,
    val dayValue: Int?
)

fun MainView.reportPreferenceAdded(category: ResourceText, type: NotificationType, channel: NotificationChannel, thresholdAmount: Int, dayValue: Int) =
    scheduleNotification(category, type, channel, thresholdAmount, dayValue)

fun MainView.reportPreferenceRemoved(category: ResourceText, type: NotificationType, channel: NotificationChannel, thresholdAmount: Int, dayValue: Int) =
    cancelNotification(category, type, channel, thresholdAmount, dayValue)

/** The dollar amount changed: reported as a usage alert notice. */
fun MainView.reportThresholdAmountChanged() = showDeviceStatus(app.onboarding.notifications.NotificationUpdateType.DOLLAR_LIMIT)

/** Whether a child's inputs differ from what was loaded and may be saved. */
object ChildInputsCombiner : (PushContactInfo?, List<UiContactList>, NotificationInputState, Unit, List<AccountPreference>) -> Boolean {
    override fun invoke(push: PushContactInfo?, channels: List<UiContactList>, amount: NotificationInputState, days: Unit, initial: List<AccountPreference>): Boolean =
        CanSave(push, channels[0], channels[1], channels[2], amount)
}

object DataToUiModelMapper : Function<Either<DataError, Boolean>, Either<ErrorType, Boolean>> {
    override fun apply(result: Either<DataError, Boolean>): Either<ErrorType, Boolean> = when (result) {
        is Either.Right -> Either.Right(result.b)
        is Either.Left -> Either.Left(if (result.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError)
    }
}

/** A child's own rule, checked once before saving. */
object ChildValidation : Function<BaseContactsViewModel, Publisher<Either<DataError, Unit>>> {
    override fun apply(child: BaseContactsViewModel): Publisher<Either<DataError, Unit>> = child.getDefaultUnit().take(1)
}

/** The first failure wins. */
object ValidationReducer : BiFunction<Either<DataError, Unit>, Either<DataError, Unit>, Either<DataError, Unit>> {
    override fun apply(acc: Either<DataError, Unit>, next: Either<DataError, Unit>): Either<DataError, Unit> =
        if (acc is Either.Left) acc else next
}

/** Validated: the preferences of all the children, as they stand now. */
class PreferencesValidatedAction(private val viewModel: NotificationPreferencesViewModel2<*>) :
    (Unit) -> Single<DataModelResult<List<ModifyPreferenceDto>>> {
    override fun invoke(unit: Unit): Single<DataModelResult<List<ModifyPreferenceDto>>> = viewModel.getPreferenceList().firstOrError()
}

/** Saves the preferences for the selected account; the answer is the list saved. */
class PreferencesCollectedAction(private val viewModel: NotificationPreferencesViewModel2<*>) :
    (List<ModifyPreferenceDto>) -> Single<DataModelResult<List<ModifyPreferenceDto>>> {
    override fun invoke(preferences: List<ModifyPreferenceDto>): Single<DataModelResult<List<ModifyPreferenceDto>>> {
        val store = viewModel.accountsDataStore
        return store.selectedAccountId().firstOrError().flatMap { key ->
            when (key) {
                is Either.Left -> Single.just(key)
                is Either.Right -> store.updatePreferences(key.b, preferences).flatMap { saved ->
                    // Saved: the selected account is read afresh, so the screens that show its
                    // preferences (the bill alert card) load the saved ones.
                    val done = Single.just(saved.map { preferences })
                    if (saved is Either.Right) store.refreshAccounts().onErrorComplete().andThen(done) else done
                }
            }
        }
    }
}

object AccountDataCombiner : (Account, List<Account>) -> Pair<Account, List<Account>> {
    override fun invoke(account: Account, accounts: List<Account>) = account to accounts
}

/**
 * After a save the screens stay on the account whose preferences were saved, even if the selection
 * moved while saving.
 */
class PreferencesSavedConsumer(
    private val viewModel: NotificationPreferencesViewModel2<*>,
    private val events: List<PreferenceAnalyticsEvent>
) : Consumer<Either<DataError, Pair<Account, List<Account>>>> {
    override fun accept(result: Either<DataError, Pair<Account, List<Account>>>) {
        if (result !is Either.Right) return
        val store = viewModel.accountsDataStore
        val saved = result.b.first.id
        if (store.accountSelection.value != saved && result.b.second.any { it.id == saved }) store.selectAccount(saved)
    }
}
