/*
 * Drives a payment arrangement screen from the selected account's arrangement details. It loads
 * those details, derives eligibility flags, amount limits and installment bounds from them as
 * reactive streams, checks the user's inputs against those bounds, and sends a calculation
 * request. Data flows from accountDetailsProcessor through mapped selectors, which are combined
 * with the input processors for the paid amount, the value held in minPercentProcessor and the
 * installment count. Errors travel as the Left side of Either, and only the validation,
 * error-message and calculate code turns them into an ErrorType. The view is steered by pushing
 * unit results into NavigationSubjects: once at construction, based on the enrolment state, and
 * after each calculate call.
 */
package app.zennevia

import com.solretia.weenergies.models.DefaultPayArrangement
import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementCalculation
import com.solretia.weenergies.models.PaymentArrangementDetails
import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PaymentArrangementService
import app.account.domain.flatMapSingle
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.PublisherDeferrer
import app.budget.billing.ui.IneligibleDialogParams
import app.common.ResourceText
import app.common.LoadingSpinnerViewModel
import app.common.LatestValueProcessor
import app.base.ErrorType
import app.api.addSubscription
import app.analytics.DisplayMode
import app.analytics.combine2
import app.analytics.combine3
import app.analytics.combine4
import app.api.roundAmount
import app.api.trackLoading
import app.api.trackSingleLoading
import core.result.Quadruple
import arrow.core.Either as Result
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.ceil
import kotlin.math.min
import p.b.error
import p.b.data
import app.base.unitResult
import app.base.UiModelResults

@Suppress("TooManyFunctions")
class PaymentArrangementViewModel(
    val accountsDataStore: AccountsDataStore,
    val payArrangementDataStore: PaymentArrangementService,
    val analyticsReporter: MainView,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<PaymentArrangementViewModel>() {

    /**
     * Holds the output channels the view observes. It must be initialised before the init block
     * below, because that block emits into it.
     */
    val navigationSubjects = NavigationSubjects()

    /**
     * Paid (down payment) input. The Right(0.0) default lets combineLatest streams that include it
     * emit as soon as the details arrive, and BehaviorProcessor replays the latest value to each
     * new subscriber.
     */
    val paidAmountProcessor = BehaviorProcessor.createDefault<Result<DataError, Double>>(Result.Right(0.0))
    /**
     * Despite its name, installmentAmountErrors and calculate read this value as the installment
     * amount. It starts at 0.0 and resetInputs sets it to 0.1 once the details load.
     */
    val minPercentProcessor = BehaviorProcessor.createDefault<Result<DataError, Double>>(Result.Right(0.0))
    /**
     * Starts at 1, is set to -1 by resetInputs and is later set by updateInstallmentAmount. Within
     * this class only calculate reads it, for analytics reporting.
     */
    val installmentCountProcessor = BehaviorProcessor.createDefault<Result<DataError, Int>>(Result.Right(1))
    /**
     * Has no initial value, so subscribers receive nothing until a calculate call succeeds and
     * pushes a Right.
     */
    val calculationProcessor = BehaviorProcessor.create<Result<DataError, PaymentArrangementCalculation>>()
    val planTypeProcessor = BehaviorProcessor.create<Result<DataError, DisplayMode>>()

    // Loads the details of the selected account again on every subscription.
    val accountDetailsProcessor: Flowable<Result<DataError, PaymentArrangementDetails>> = refreshableFlowable {
        // firstOrError takes only the account selected at load time. If selectedAccountId
        // completes without emitting, the Single fails instead of emitting.
        accountsDataStore.selectedAccountId()
            .firstOrError()
            .flatMap {
                it.flatMapSingle { accountNumber ->
                    payArrangementDataStore.getPaymentArrangement(accountNumber)
                }
            }
    }.trackLoading(loadingSpinnerViewModel)

    /**
     * map subscribes upstream once per subscriber, so each independent subscriber to this or any
     * selector below can trigger its own details load. This flag is true only for the PENDING
     * state, and a Left passes through unchanged.
     */
    val isEligibleProcessor = accountDetailsProcessor.map<Result<DataError, Boolean>> { result ->
        result.map { details ->
            details.enrolledState == EnrolledState.PENDING
        }
    }

    val isRestrictedSelector = accountDetailsProcessor.map<Result<DataError, Boolean>> { result ->
        result.map { details -> details.isRestricted }
    }

    /**
     * Missing content yields an empty list, so hasIneligibilityReasons is then a Right(false)
     * rather than an error.
     */
    val ineligibilityReasonsSelector = accountDetailsProcessor.map<Result<DataError, List<DisplayMessage>>> { result ->
        result.map { details ->
            details.content?.ineligibilityReasons ?: emptyList()
        }
    }

    val hasIneligibilityReasonsSelector = ineligibilityReasonsSelector.map<Result<DataError, Boolean>> { result ->
        result.map { reasons -> reasons.isNotEmpty() }
    }
    @JvmField val isEligible = isEligibleProcessor
    @JvmField val isRestricted = isRestrictedSelector
    @JvmField val hasIneligibilityReasons = hasIneligibilityReasonsSelector
    /**
     * Exposes the base class's disposables, which every subscription made in this class is added
     * to.
     */
    @JvmField val disposable = disposables

    /**
     * Yields null when content is null, which balanceRemainderSelector then treats as a remainder
     * of 0.0.
     */
    val amountDueSelector = accountDetailsProcessor.map<Result<DataError, Double?>> { result ->
        result.map { details ->
            details.content?.amountDue
        }
    }

    /**
     * The remainder is due minus paid, taken in cents through roundAmount and divided back by 100.
     * For example, due 150.0 and paid 50.0 give 10000 cents, which becomes 100.0. Nothing is
     * emitted until the details have loaded, because combineLatest waits for both sources.
     */
    val balanceRemainderSelector: Flowable<Result<DataError, Double>> = Flowable.combineLatest(
        amountDueSelector,
        paidAmountProcessor,
        Result.combine2 { due: Double?, paid: Double ->
            if (due != null) roundAmount(100 * (due - paid)) / 100.0 else 0.0
        }
    )

    /**
     * Kotlin runs property initialisers and init blocks in declaration order. This block may
     * therefore only use members declared above it; resetInputs touches only the three input
     * processors. doOnSuccess runs before subscribeBy, so the inputs are reset before any
     * navigation is emitted. On a Left, the inputs are not reset and nothing is navigated.
     */
    init {
        // Restores the default inputs, then opens the screen that matches the enrolment state.
        disposables.addSubscription(
            accountDetailsProcessor.firstOrError()
                .doOnSuccess { result ->
                    when (result) {
                        is Result.Right -> resetInputs(result.data)
                        is Result.Left -> Unit
                    }
                }
                .trackSingleLoading(loadingSpinnerViewModel)
                .subscribeBy(onSuccess = { result ->
                    when (result) {
                        is Result.Right -> {
                            val details = result.data
                            // The restricted check comes first, so a restricted account goes to
                            // completed even when its state is PENDING or ENROLLED. Any state
                            // other than those two also ends up at completed.
                            if (details.isRestricted) {
                                navigationSubjects.completedNavigation.onNext(unitResult)
                            } else if (details.enrolledState == EnrolledState.PENDING) {
                                navigationSubjects.pendingNavigation.onNext(unitResult)
                            } else if (details.enrolledState == EnrolledState.ENROLLED) {
                                navigationSubjects.enrolledNavigation.onNext(unitResult)
                            } else {
                                navigationSubjects.completedNavigation.onNext(unitResult)
                            }
                        }
                        is Result.Left -> Unit
                    }
                })
        )
    }

    /**
     * Missing content yields an empty option list rather than an error.
     */
    val installmentOptionsSelector = accountDetailsProcessor.map<Result<DataError, List<DefaultPayArrangement>>> { result ->
        result.map { details ->
            details.content?.defaultPayArrangements ?: emptyList()
        }
    }

    /**
     * Missing content makes the minimum 0.0, so any non-negative paid amount passes the lower
     * check in paidAmountErrors.
     */
    val minAmountSelector = accountDetailsProcessor.map<Result<DataError, Double>> { result ->
        result.map { details ->
            details.content?.minimumAmount ?: 0.0
        }
    }

    /**
     * Missing content makes the maximum 0.0, so any positive paid amount then triggers
     * ZenneViaDownPaymentLargeError.
     */
    val maxAmountSelector = accountDetailsProcessor.map<Result<DataError, Double>> { result ->
        result.map { details ->
            details.content?.maximumAmount ?: 0.0
        }
    }

    /**
     * Emits the content's maxInstallments value, or 0.0 when content is null.
     */
    val percentOfBalanceSelector = accountDetailsProcessor.map<Result<DataError, Double>> { result ->
        result.map { details ->
            details.content?.maxInstallments ?: 0.0
        }
    }

    // Smallest installment: the remainder spread over the most installments allowed, rounded up to cents.
    val minInstallmentAmountSelector: Flowable<Result<DataError, Double>> = Flowable.combineLatest(
        accountDetailsProcessor,
        balanceRemainderSelector,
        Result.combine2 { details: PaymentArrangementDetails, remainder: Double ->
            val content = details.content
            // Rounding up ensures that the maximum number of installments at this amount covers
            // the remainder. For example, remainder 100.0 and maxInstallments 3 give ceil(3333.33)
            // = 3334 cents, which is 33.34, and 3 × 33.34 ≥ 100.
            if (content != null) ceil(100 * remainder / content.maxInstallments) / 100.0 else 0.0
        }
    )

    // Largest installment: the maximum amount, capped by the remainder.
    val maxInstallmentAmountSelector: Flowable<Result<DataError, Double>> = Flowable.combineLatest(
        accountDetailsProcessor,
        balanceRemainderSelector,
        Result.combine2 { details: PaymentArrangementDetails, remainder: Double ->
            min(details.content?.maximumAmount ?: Double.MAX_VALUE, remainder)
        }
    )

    /**
     * toSerialized lets onNext be called from several threads without breaking the Reactive
     * Streams rule of serial emissions. The stream starts as Right(false).
     */
    val loadingSubject: FlowableProcessor<Result<DataError, Boolean>> =
        BehaviorProcessor.createDefault<Result<DataError, Boolean>>(Result.Right(false)).toSerialized()

    /**
     * The paid amount starts at the minimum, so the lower paid-amount check passes right after
     * loading. The installment count stays at -1 until updateInstallmentAmount computes one.
     */
    private fun resetInputs(details: PaymentArrangementDetails) {
        paidAmountProcessor.onNext(Result.Right(details.content?.minimumAmount ?: 0.0))
        minPercentProcessor.onNext(Result.Right(0.1))
        installmentCountProcessor.onNext(Result.Right(-1))
    }

    /**
     * Each call builds a fresh chain over accountDetailsProcessor. On success it carries the
     * details' errorMessage; on failure, NetworkError maps to NoInternetConnectionError and any
     * other DataError maps to GeneralError.
     */
    fun errorMessages(): Flowable<Result<ErrorType, String>> {
        return accountDetailsProcessor.map<Result<ErrorType, String>> { result ->
            when (val message = result.map { details -> details.errorMessage }) {
                is Result.Right -> Result.Right(message.data)
                is Result.Left -> UiModelResults.toErrorResult(
                    if (message.error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                )
            }
        }
    }

    /**
     * The minimum is checked first and both bounds are inclusive. With minimum 20 and maximum 200,
     * a paid amount of 10 gives the small error, 250 gives the large error, and 20 or 200 pass. A
     * Left from the combined inputs becomes GeneralError.
     */
    fun paidAmountErrors(): Flowable<Result<ErrorType, Unit>> {
        return Flowable.combineLatest(
            paidAmountProcessor,
            minAmountSelector,
            maxAmountSelector,
            Result.combine3(::Triple)
        ).map<Result<ErrorType, Unit>> { result ->
            when (result) {
                is Result.Right -> {
                    val (paid, minimum, maximum) = result.data
                    if (paid < minimum) {
                        UiModelResults.toErrorResult(ErrorType.ZenneViaDownPaymentSmallError)
                    } else if (paid > maximum) {
                        UiModelResults.toErrorResult(ErrorType.ZenneViaDownPaymentLargeError)
                    } else {
                        unitResult
                    }
                }
                is Result.Left -> UiModelResults.toErrorResult(ErrorType.GeneralError)
            }
        }
    }

    /**
     * The fourth source is only there to carry a paid-amount error into the Left branch; its Right
     * value is not read. Each call also builds a new paidAmountErrors chain.
     */
    fun installmentAmountErrors(): Flowable<Result<ErrorType, Unit>> {
        return Flowable.combineLatest(
            minPercentProcessor,
            minInstallmentAmountSelector,
            maxInstallmentAmountSelector,
            paidAmountErrors(),
            Result.combine4(::Quadruple)
        ).map<Result<ErrorType, Unit>> { result ->
            when (result) {
                is Result.Right -> {
                    val values = result.data
                    val amount = values.first
                    val minimum = values.second
                    val maximum = values.third
                    // The amount is the value held in minPercentProcessor. For example, after
                    // resetInputs it is 0.1; against a minimum of 33.34 this gives
                    // CustomizePaAmountTooSmall(33.34).
                    if (amount < minimum) {
                        UiModelResults.toErrorResult(ErrorType.CustomizePaAmountTooSmall(minimum))
                    } else if (amount > maximum) {
                        UiModelResults.toErrorResult(ErrorType.ZenneViaMonthlyPaymentLargeError)
                    } else {
                        unitResult
                    }
                }
                is Result.Left -> {
                    val error = result.error
                    // Paid amount errors are passed on, anything else is reported as general.
                    if (error !is ErrorType.ZenneViaDownPaymentLargeError && error !is ErrorType.ZenneViaDownPaymentSmallError) {
                        UiModelResults.toErrorResult(ErrorType.GeneralError)
                    } else {
                        // The condition above only lets through the two down-payment error types,
                        // both ErrorType subclasses, so this cast holds.
                        UiModelResults.toErrorResult(error as ErrorType)
                    }
                }
            }
        }
    }

    /**
     * Reads the current remainder once and derives the installment count by rounding up. For
     * example, remainder 100.0 and amount 30.0 give ceil(3.33) = 4. A Left leaves the count
     * unchanged. The subscription goes through balanceRemainderSelector, so it also subscribes to
     * the details stream.
     */
    fun updateInstallmentAmount(amount: Double) {
        disposables.addSubscription(
            balanceRemainderSelector.firstOrError()
                .map { result -> result.map { remainder -> ceil(remainder / amount).toInt() } }
                .subscribeBy(onSuccess = { result ->
                    when (result) {
                        is Result.Right -> installmentCountProcessor.onNext(Result.Right(result.data))
                        is Result.Left -> Unit
                    }
                })
        )
    }

    /**
     * Makes two independent subscriptions. The first reports the current installment count; it
     * completes at once because the BehaviorProcessor always holds a value. The second sends the
     * calculation request.
     */
    fun calculate() {
        disposables.addSubscription(
            installmentCountProcessor.firstOrError()
                .subscribeBy(onSuccess = { result -> analyticsReporter.reportInstallmentCount(result) })
        )
        disposables.addSubscription(
            Flowable.combineLatest(
                accountsDataStore.selectedAccountId(),
                paidAmountProcessor,
                minPercentProcessor,
                Result.combine3(::Triple)
            )
                .firstOrError()
                .flatMap {
                    // The installment amount sent is the value held in minPercentProcessor, the down payment the paid amount.
                    // Only the values present when calculate is called are used.
                    it.flatMapSingle { (accountNumber, paid, installment) ->
                        payArrangementDataStore.calculatePaymentArrangement(accountNumber, installment, paid)
                    }
                }
                .map<Result<ErrorType, Unit>> { result ->
                    when (result) {
                        is Result.Right -> calculationProcessor.onNext(Result.Right(result.data))
                        is Result.Left -> Unit
                    }
                    // The first when only stores a successful calculation; this second when builds
                    // the emitted value. On success the result is Right(Unit); on failure,
                    // NetworkError becomes NoInternetConnectionError and anything else becomes
                    // GeneralError. Both outcomes go to resultNavigation.
                    when (result) {
                        is Result.Right -> Result.Right(Unit)
                        is Result.Left -> UiModelResults.toErrorResult(
                            if (result.error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                        )
                    }
                }
                .trackSingleLoading(loadingSpinnerViewModel)
                .subscribeBy(onSuccess = { navigationSubjects.resultNavigation.onNext(it) })
        )
    }

    /**
     * Groups the channels the view listens to for navigation and messages. Within the code shown,
     * only pendingNavigation, enrolledNavigation, completedNavigation and resultNavigation are
     * emitted into.
     */
    class NavigationSubjects : PublisherDeferrer<NavigationSubjects>() {
        val pendingNavigation = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val enrolledNavigation = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val completedNavigation = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val errorNavigation = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val retryNavigation = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val amountNavigation = LatestValueProcessor.create<Result<ErrorType, IneligibleDialogParams>>()
        val successNavigation = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val cancelNavigation = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val resultNavigation = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val confirmNavigation = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val declineNavigation = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val closeNavigation = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val dismissNavigation = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val errorMessageSubject = LatestValueProcessor.create<Result<ErrorType, String>>()
        val enrollmentResultSubject = LatestValueProcessor.create<Result<ErrorType, PlanUrlType>>()
        val rejectionResultSubject = LatestValueProcessor.create<Result<ErrorType, ResourceText>>()
        val selveNexNavigation = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val accessIncreased = LatestValueProcessor.create<Result<ErrorType, Unit>>()
        val resetProcessor = LatestValueProcessor.create<Result<ErrorType, Unit>>()
    }
}
