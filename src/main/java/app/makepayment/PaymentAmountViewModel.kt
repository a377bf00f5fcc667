/*
 * Drives a screen for choosing how much to pay. Constructor values fix the thresholds, the texts
 * and the starting amount type, and RxJava processors carry the state that changes.
 * selectedAmountTypeSubject holds the chosen PaymentAmountType: selectAmountType feeds it, and
 * errorEvents and otherAmountSelected are views of it. paymentLimitLabel and paymentMethodLimits
 * read the PaymentMethodService and show the loading spinner while they run. Each mapper turns a
 * NetworkError into NoInternetConnectionError and any other DataError into GeneralError.
 */
package app.makepayment

import app.account.domain.DataError
import app.account.domain.PaymentMethodService
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.UiModelResults
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.common.formatDate
import app.ui.model.ConvenienceFeeTooltip
import app.analytics.withLoadingSpinner
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import arrow.core.Either
import p.b.i
import p.b.d

class PaymentAmountViewModel(
    val amountDue: Float,
    val customAmount: Float,
    val isBank: Boolean,
    val selectedPaymentAmountType: PaymentAmountType,
    val paymentMethodsDataStore: PaymentMethodService,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    val paymentMethodId: String,
    private val showMinimumAmountDue: Boolean,
    val minimumAmountDue: Double,
    minimumAmountDueDate: y.c.a.e_2?,
    val downPaymentAmountDue: Double,
    private val showDownPaymentDue: Boolean,
    downPaymentAmountDueDate: y.c.a.e_2?,
    showPayArrangementDialog: Boolean
) : BaseViewModel<PaymentAmountViewModel>() {

    /**
     * Non-bank payments need more than 0.50 and bank payments more than 0.01, so an amountDue of
     * 0.40 passes only when isBank is true.
     */
    private val hasPositiveAmount = if (!isBank) {
        amountDue > 0.50f
    } else {
        amountDue > 0.01f
    }

    private val hasMinimumAmountDue =
        showMinimumAmountDue && minimumAmountDue > (if (!isBank) 0.50f else 0.01f)

    /**
     * This holds the processors the view subscribes to. It has to be declared before the init
     * block, because init emits into payArrangementDialog.
     */
    val actions = PaymentAmountSubjects()

    /** The save click's amount check; each click's OtherAmountClickAction replaces the last one's. */
    var otherAmountDisposable: Disposable? = null

    /**
     * The processor is seeded, so each subscriber gets the current choice at once. With no
     * positive amount the seed is OTHER_AMOUNT whatever type was passed in: amountDue 0.30 with
     * isBank false starts on OTHER_AMOUNT.
     */
    val selectedAmountTypeSubject: BehaviorProcessor<p.b.a<DataError, PaymentAmountType>> =
        BehaviorProcessor.createDefault<p.b.a<DataError, PaymentAmountType>>(
            Either.Right(
                if (!hasPositiveAmount) {
                    PaymentAmountType.OTHER_AMOUNT
                } else {
                    selectedPaymentAmountType
                }
            )
        )

    init {
        // This is emitted once, during construction, and only when the flag is set; this class
        // never emits it again.
        if (showPayArrangementDialog) {
            actions.payArrangementDialog.onNext(UiModelResults.unitResult)
        }
    }

    /**
     * Bank payments are limited by accountBalance and others by minimumDue. Each call builds a new
     * flow that drives the loading spinner.
     */
    fun paymentLimitFlow(): Flowable<p.b.a<DataError, Double>> {
        val flow = (if (isBank) {
            paymentMethodsDataStore.accountBalance
        } else {
            paymentMethodsDataStore.minimumDue
        }).toFlowable()
        return flow.withLoadingSpinner(loadingSpinnerViewModel)
    }

    /**
     * Both string comparisons are between constants that differ, so the value comes down to
     * !isBank.
     */
    internal val isPaymentAmountOptionEnabled = (!isBank &&
            "wps" != "nsg" &&
            "wps" != "pgl")

    val amountDueText: ResourceText = ResourceText(R.string.usd_format, amountDue)

    val minimumAmountDueText: ResourceText = ResourceText(R.string.usd_format, minimumAmountDue)

    /**
     * The down-payment date takes precedence: with both flags set and both dates present, only the
     * down-payment text is used. A flag without its date falls through to the next case, and
     * ResourceText.EMPTY covers the rest.
     */
    val dueDateText: ResourceText =
        if (showDownPaymentDue && downPaymentAmountDueDate != null) {
            ResourceText(R.string.set_amount_down_payment_due_date, downPaymentAmountDueDate.formatDate())
        } else if (showMinimumAmountDue && minimumAmountDueDate != null) {
            ResourceText(R.string.set_amount_minimum_amount_due_date, minimumAmountDueDate.formatDate())
        } else {
            ResourceText.EMPTY
        }

    val downPaymentText: ResourceText = ResourceText(R.string.usd_format, downPaymentAmountDue)

    /**
     * This method only ever pushes a Right value, and errorEvents and otherAmountSelected see it
     * at once.
     */
    fun selectAmountType(paymentAmountType: PaymentAmountType) {
        selectedAmountTypeSubject.onNext(Either.Right(paymentAmountType))
    }

    val errorEvents: Flowable<p.b.a<ErrorType, PaymentAmountType>> =
        selectedAmountTypeSubject.map(AmountTypeMapper)

    /**
     * Emits true only while the chosen type is OTHER_AMOUNT.
     */
    val otherAmountSelected = selectedAmountTypeSubject.map(OtherAmountSelectedMapper)

    /**
     * valueMapper keeps the limit as it is and turns errors into ErrorType. ErrorTextMapper then
     * turns the number into an Int through CurrencyFormatLength.
     */
    val paymentLimitLabel: Flowable<p.b.a<ErrorType, Int>> =
        paymentLimitFlow()
            .map(AmountMapper.valueMapper)
            .map(ErrorTextMapper)
            .withLoadingSpinner(loadingSpinnerViewModel)

    /**
     * The credit becomes a Double before the conversion to Flowable, so a value of any Number type
     * reaches subscribers as a Double.
     */
    val paymentMethodLimits = paymentMethodsDataStore.availableCredit.map(AmountMapper.doubleMapper)
        .toFlowable()
        .withLoadingSpinner(loadingSpinnerViewModel)

    class PaymentAmountSubjects : PublisherDeferrer<PaymentAmountSubjects>() {
        val amountChanges =
            LatestValueProcessor.create<p.b.a<ErrorType, Pair<Float, String?>>>()

        val errorEvents =
            LatestValueProcessor.create<p.b.a<ErrorType, ConvenienceFeeTooltip>>()

        val refreshEvents = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()

        val payArrangementDialog = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()

        // Unlike the other members, this is a plain BehaviorProcessor, so the last payment method
        // category is replayed to each new subscriber.
        val paymentMethodSelection = BehaviorProcessor.create<p.b.a<ErrorType, app.model.PaymentMethodCategory>>()
    }

    private object AmountMapper {
        val valueMapper = AmountMapperImpl(1)

        val doubleMapper = AmountMapperImpl(0)
    }

    /**
     * Mode 0 converts the value to Double, so an Int 25 becomes 25.0 and a non-Number value throws
     * ClassCastException. Any other mode passes the value unchanged. A NetworkError becomes
     * NoInternetConnectionError and any other DataError becomes GeneralError.
     */
    private class AmountMapperImpl(private val mode: Int) :
        Function<p.b.a<DataError, Any>, p.b.a<ErrorType, Any>> {
        override fun apply(t: p.b.a<DataError, Any>): p.b.a<ErrorType, Any> {
            return when (t) {
                is Either.Right -> Either.Right(
                    when (mode) {
                        0 -> (t.i as Number).toDouble()
                        else -> t.i
                    },
                )

                is Either.Left -> {
                    val errorType = if (t.i is DataError.NetworkError) {
                        ErrorType.NoInternetConnectionError
                    } else {
                        ErrorType.GeneralError
                    }

                    UiModelResults.toErrorResult(errorType)
                }
            }
        }
    }

    private object ErrorTextMapper :
        Function<p.b.a<ErrorType, Any>, p.b.a<ErrorType, Int>> {
        /**
         * The lambda casts to Number, which holds for the Double limits that paymentLimitFlow
         * emits.
         */
        override fun apply(t: p.b.a<ErrorType, Any>): p.b.a<ErrorType, Int> =
            t.d { CurrencyFormatLength((it as Number).toDouble()) }
    }

    private object OtherAmountSelectedMapper :
        Function<p.b.a<DataError, PaymentAmountType>, p.b.a<ErrorType, Boolean>> {
        override fun apply(t: p.b.a<DataError, PaymentAmountType>): p.b.a<ErrorType, Boolean> =
            when (t) {
                is Either.Right -> Either.Right(t.i == PaymentAmountType.OTHER_AMOUNT)
                is Either.Left -> {
                    val errorType = if (t.i is DataError.NetworkError) {
                        ErrorType.NoInternetConnectionError
                    } else {
                        ErrorType.GeneralError
                    }

                    UiModelResults.toErrorResult(
                        errorType,
                    )
                }
            }
    }

    private object AmountTypeMapper :
        Function<p.b.a<DataError, PaymentAmountType>, p.b.a<ErrorType, PaymentAmountType>> {
        override fun apply(t: p.b.a<DataError, PaymentAmountType>): p.b.a<ErrorType, PaymentAmountType> =
            when (t) {
                is Either.Right -> Either.Right(t.i)
                is Either.Left -> {
                    val errorType = if (t.i is DataError.NetworkError) {
                        ErrorType.NoInternetConnectionError
                    } else {
                        ErrorType.GeneralError
                    }

                    UiModelResults.toErrorResult(
                        errorType,
                    )
                }
            }
    }
}
