/*
 * Coordinates a notification preferences screen built from a list of child view models, each
 * contributing its own preferences and inputs. Construction links refreshes in both directions
 * between this view model and every child, records the first combined preference list as a
 * baseline and builds a boolean UI stream from each child's inputs. Saving runs the child
 * validations and two chained actions, then compares the baseline with the saved list to report
 * analytics. Each completed save ends with a success or mapped error pushed to `resultSubject`.
 */
package app.notifications.preferences

import app.account.accountDetails
import app.account.currentAccount
import app.analytics.forwarding.MainView
import app.common.LoadingSpinnerViewModel
import app.analytics.resultCombiner2
import app.analytics.resultCombiner5
import app.util.toAnalyticsCategory
import app.analytics.withLoadingSpinner
import arrow.core.Either
import app.base.BaseViewModel
import com.solretia.weenergies.base.UIModelResult
import app.account.domain.AccountsDataStore
import com.solretia.weenergies.datastore.DataModelResult
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSuccess
import com.solretia.weenergies.datastore.unitDataModelSuccess
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import p.b.value
import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.base.uiModelSuccess
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor

/**
 * The type parameter binds `VM` to the concrete subclass so `BaseViewModel` is typed by it. The
 * order of `childViewModels` sets the order of every combined stream and of the flattened
 * preference list.
 */
abstract class NotificationPreferencesViewModel2<VM : NotificationPreferencesViewModel2<VM>>(
        val accountsDataStore: AccountsDataStore,
        val childViewModels: List<ChildViewModel<*, *>>,
        val analyticsReporter: MainView,
        val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<VM>() {

    // Event subjects for the preferences screen
    class PreferenceSubjects : PublisherDeferrer<PreferenceSubjects>() {
        val inputSubject = LatestValueProcessor.create<UIModelResult<Unit>>()
        /**
         * Gets one value per completed save: success `Unit`, or the error result built from
         * `toUiError` and the network special case below.
         */
        val resultSubject = LatestValueProcessor.create<UIModelResult<Unit>>()
    }

    val preferenceSubjects = PreferenceSubjects()

    // Refreshing this view model refreshes every child view model
    init {
        // Each emission of this view model's refresher calls the child's `refresh()` inside
        // `fromCallable`, so it runs as part of the stream; the subscription is held in
        // `disposables`.
        childViewModels.map { it.refresher }.forEach { childRefresher ->
            disposables += refresher.refresher
                    .flatMap { Flowable.fromCallable { childRefresher.refresh() } }
                    .subscribe()
        }
    }

    // If any of our child view models need to refresh, then we need to refresh this as well
    init {
        // The reverse link: an emission from a child's `parentRefresher` calls this view model's
        // own `refresh()`.
        childViewModels.map { it.parentRefresher }.forEach { childRefresher ->
            disposables += childRefresher.refresher
                    .flatMap { Flowable.fromCallable { refresher.refresh() } }
                    .subscribe()
        }
    }

    // ------------------------------------------------------------------------

    // The first preferences the child view models provide
    var savedPreferences: List<PatchAccountPreferencesRequest.ModifyPreferenceDto>? = null

    // Combines the preferences of all child view models into a single list
    fun getPreferenceList(): Flowable<DataModelResult<List<PatchAccountPreferencesRequest.ModifyPreferenceDto>>> {
        // One preferences stream per child, in child order, so the combiner's array lines up with
        // `childViewModels`.
        val outputs = childViewModels.map { it.preferences() }

        // `combineLatest` emits nothing until every child stream has emitted once, then
        // re-flattens all latest lists on each child emission; with no children it emits nothing.
        // The result is always wrapped as success because failed children are dropped inside the
        // combiner rather than failing the stream.
        return Flowable.combineLatest(outputs, FlattenPreferencesCombiner)
                .map { it.dataModelSuccess }
    }

    // Initialize our list of saved preferences
    init {
        // Only the first emission is taken. `savedPreferences` is declared above this block, so
        // its `null` initializer has already run and cannot reset the value set here.
        disposables += getPreferenceList()
                .firstOrError()
                .subscribeBy(onSuccess = {
                    // Set only on success, do not overwrite the initial
                    when (it) {
                        is Either.Right -> if (savedPreferences == null) {
                            savedPreferences = it.b
                        }
                        is Either.Left -> Unit
                    }
                })
    }

    // ------------------------------------------------------------------------

    open fun toUiError(dataError: DataError): ErrorType {
        // Every data error maps to a general error unless a subclass overrides this; a network
        // error left as general is turned into a connection error when the save result is
        // published.
        return ErrorType.GeneralError
    }

    /**
     * Successful true once any child view model's inputs combine to true.
     */
    val uiModels: Flowable<UIModelResult<Boolean>> = Flowable.combineLatest(
            childViewModels.map { childViewModel ->
                Flowable.combineLatest(
                        childViewModel.enabledInput,
                        childViewModel.channelsInput,
                        childViewModel.amountInput,
                        childViewModel.daysInput,
                        childViewModel.initialPreferences(),
                        Either.resultCombiner5(ChildInputsCombiner))
                        .map(DataToUiModelMapper)
            }, AnyTrueCombiner)

    /**
     * Flattens the successful preference lists of all child view models into one list.
     */
    object FlattenPreferencesCombiner : Function<Array<Any>, List<PatchAccountPreferencesRequest.ModifyPreferenceDto>> {
        // Each element is cast to a result of a preference list. For example, outputs `[Right([a,
        // b]), Left(e), Right([c])]` give `[a, b, c]`, keeping child order.
        override fun apply(outputs: Array<Any>): List<PatchAccountPreferencesRequest.ModifyPreferenceDto> {
            // Filter by successful, only
            return outputs
                    .mapNotNull { output ->
                        when (val result = output as DataModelResult<List<PatchAccountPreferencesRequest.ModifyPreferenceDto>>) {
                            is Either.Right -> result.b
                            is Either.Left -> null
                        }
                    }
                    .flatMap { list ->
                        // Flatten multiple lists into one
                        list
                    }
        }
    }

    /**
     * Successful true if any of the outputs is a successful true.
     */
    object AnyTrueCombiner : Function<Array<Any>, UIModelResult<Boolean>> {
        override fun apply(outputs: Array<Any>): UIModelResult<Boolean> {
            // A failed child becomes `null` here, so errors never reach the combined result.
            val abc = outputs.map {
                when (val result = it as UIModelResult<Boolean>) {
                    is Either.Right -> result.b
                    is Either.Left -> null
                }
            }
            var result = false
            abc.forEach {
                // `null` and `false` both leave the result false. For example, `[Right(false),
                // Left(e), Right(true)]` gives a successful true; an empty array gives a
                // successful false.
                result = result.or(it == true)
            }

            return result.uiModelSuccess
        }
    }

    // Validates every child, saves the preferences and reports the changes
    fun validateAndSavePreferences() {
        // `reduce` folds the per-child validation results starting from `unitDataModelSuccess`, so
        // with no children the seed success goes straight to the next step. The validated and
        // collected actions are chained with `flatMapSuccess`. The collected action's success
        // value is the preference list read below as `newPreferences`. The loading spinner wraps
        // the whole chain.
        disposables += Flowable.fromIterable(childViewModels)
                .flatMap(ChildValidation)
                .reduce(unitDataModelSuccess, ValidationReducer)
                .flatMap { it.flatMapSuccess(onSuccess = PreferencesValidatedAction(this)) }
                .flatMap { it.flatMapSuccess(onSuccess = PreferencesCollectedAction(this)) }
                .withLoadingSpinner(loadingSpinnerViewModel)
                .subscribeBy(onSuccess = { result ->
                    when (result) {
                        is Either.Right -> {
                            val newPreferences = result.b
                            // When the first preference emission never succeeded, the baseline is
                            // empty and every new preference counts as added. One event is built
                            // per contact of each DTO. The amount is read only for the dollar
                            // threshold type and the day value only for the three listed day
                            // types, both from the first `keyValues` entry.
                            val oldEvents = (savedPreferences ?: emptyList()).flatMap { dto ->
                                dto.contactsList.map { request ->
                                    val thresholdAmount = if (dto.type == NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT) {
                                        dto.keyValues?.get(0)?.value?.toInt()
                                    } else {
                                        null
                                    }
                                    val dayValue = if (listOf(NotificationType.BILL_DUE_DATE_APPROACHING,
                                                    NotificationType.APP_REMINDER, NotificationType.SCHEDULED_USAGE_SUMMARY)
                                                    .contains(dto.type)) {
                                        dto.keyValues?.get(0)?.value?.toInt()
                                    } else {
                                        null
                                    }
                                    PreferenceAnalyticsEvent(request.channel, dto.type, thresholdAmount, dayValue)
                                }
                            }
                            // Built exactly like `oldEvents` so the two lists can be compared
                            // element by element.
                            val newEvents = newPreferences.flatMap { dto ->
                                dto.contactsList.map { request ->
                                    val thresholdAmount = if (dto.type == NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT) {
                                        dto.keyValues?.get(0)?.value?.toInt()
                                    } else {
                                        null
                                    }
                                    val dayValue = if (listOf(NotificationType.BILL_DUE_DATE_APPROACHING,
                                                    NotificationType.APP_REMINDER, NotificationType.SCHEDULED_USAGE_SUMMARY)
                                                    .contains(dto.type)) {
                                        dto.keyValues?.get(0)?.value?.toInt()
                                    } else {
                                        null
                                    }
                                    PreferenceAnalyticsEvent(request.channel, dto.type, thresholdAmount, dayValue)
                                }
                            }

                            // Report preferences the user turned off and on
                            val removedEvents = oldEvents - newEvents
                            // Kotlin list subtraction drops every element equal to one in the
                            // other list, so an unchanged preference yields neither a removed nor
                            // an added event; missing amounts and days are reported as 0.
                            removedEvents.forEach { event ->
                                analyticsReporter.reportPreferenceRemoved(event.type.toAnalyticsCategory(), event.type,
                                        event.channel, event.thresholdAmount ?: 0, event.dayValue ?: 0)
                            }
                            val addedEvents = newEvents - oldEvents
                            addedEvents.forEach { event ->
                                analyticsReporter.reportPreferenceAdded(event.type.toAnalyticsCategory(), event.type,
                                        event.channel, event.thresholdAmount ?: 0, event.dayValue ?: 0)
                            }

                            // Compares one threshold amount on each side. For example, changing
                            // the threshold from 50 to 75 gives a removed event with 50 and an
                            // added event with 75, so 50 != 75 reports a change. An event with a
                            // null amount is skipped, as is an amount of 0.
                            val removedAmount = removedEvents.firstOrNull { (it.thresholdAmount ?: 0) != 0 }?.thresholdAmount ?: 0
                            val addedAmount = addedEvents.firstOrNull { (it.thresholdAmount ?: 0) != 0 }?.thresholdAmount ?: 0
                            // When neither side has a nonzero amount both values are 0 and nothing
                            // is reported. Turning on a 40 threshold where none existed gives 0
                            // against 40, so a change is reported.
                            if (addedAmount != removedAmount) {
                                analyticsReporter.reportThresholdAmountChanged()
                            }

                            // Runs only after a successful save. It pairs the current account with
                            // the account details and hands them, with the new events, to
                            // `PreferencesSavedConsumer`. A new subscription is added to
                            // `disposables` on every save.
                            disposables += Flowable.combineLatest(
                                    accountsDataStore.currentAccount(loadingSpinnerViewModel),
                                    accountsDataStore.accountDetails().toFlowable(),
                                    Either.resultCombiner2(AccountDataCombiner))
                                    .subscribe(PreferencesSavedConsumer(this, newEvents))
                        }
                        is Either.Left -> Unit
                    }

                    preferenceSubjects.resultSubject.onNext(
                            when (result) {
                                is Either.Right -> Unit.uiModelSuccess
                                is Either.Left -> {
                                    val dataError = result.a
                                    // A subclass returning a specific error for a network failure
                                    // keeps that error; only the general one is replaced.
                                    val uiError = toUiError(dataError)
                                    // A general error caused by a missing connection is shown as a connection error
                                    (if (dataError is DataError.NetworkError && uiError is ErrorType.GeneralError) ErrorType.NoInternetConnectionError
                                    else uiError).toErrorResult()
                                }
                            })
                })
    }
}
