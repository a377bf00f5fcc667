/*
 * Builds the state of the overview's payment-arrangement card from two streams: the selected
 * account's arrangement details and a Boolean flag. Each stream comes from handing a supplier to
 * bindingStore.load, and any emission of the selected account calls bindingStore.refresh.
 * buildCardState joins the two streams with combineLatest and picks one of three results: a
 * pending card, an active card with installment counts, or p.b.o_2. Data errors are then mapped to
 * UI error types by DataModelResultMapper. RefreshSignal exposes one LatestValueProcessor under
 * three names.
 */
package app.overview.cards

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PaymentArrangementService
import app.account.domain.flatMapSingle
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.common.ResourceText
import app.analytics.combineResults
import io.reactivex.rxkotlin.plusAssign
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.functions.Function
import app.util.A
import arrow.core.Either
import p.b.i
import r.a.Rx.j
import r.a.Rx.k
import r.a.Rx.q
import r.a.Rx.v
import app.base.UiModelResults

/**
 * Both constructor services are used only inside init, to subscribe to account changes and to
 * build the two suppliers; neither is kept as a field.
 */
class PaymentArrangementViewModel constructor(
    payArrangementDataStore: PaymentArrangementService,
    accountsDataStore: AccountsDataStore
) : BaseViewModel<PaymentArrangementViewModel>() {

    // region Properties
    val refreshSignal = RefreshSignal()
    /**
     * Set in init from PaymentArrangementDetailsSupplier; buildCardState reads it as the details
     * input.
     */
    private val paymentArrangementDetails: Flowable<p.b.a<DataError, PaymentArrangementDetails>>
    /**
     * Set in init from EnrolledFlagSupplier; buildCardState reads it as the enrolled input.
     */
    private val enrolledFlag: Flowable<p.b.a<DataError, Boolean>>
    // endregion

    init {
        // Reload the bound data whenever the selected account emits
        disposables += accountsDataStore.selectedAccount()
            .subscribe {
                bindingStore.refresh()
            }

        // The supplier object is passed, not its result, so its invoke runs only when bindingStore
        // calls it.
        paymentArrangementDetails = bindingStore.load(
            PaymentArrangementDetailsSupplier(accountsDataStore, payArrangementDataStore)
        )

        enrolledFlag = bindingStore.load(
            EnrolledFlagSupplier(payArrangementDataStore)
        )
    }

    fun buildCardState(): Flowable<p.b.a<ErrorType, p.b.p_2<ActivePaymentArrangementCard>>> {
        // combineLatest waits until both streams have emitted, then re-runs the lambda with the
        // latest value of each whenever either emits; every call of buildCardState builds a new
        // chain.
        return Flowable.combineLatest(
            paymentArrangementDetails,
            enrolledFlag,
            p.b.a.combineResults { details: PaymentArrangementDetails, enrolled: Boolean ->
                val model = when {
                    // A card is built only when the flag is true and details.isRestricted is
                    // false; a false flag or a restricted arrangement gives p.b.o_2 whatever
                    // enrolledState is.
                    enrolled && !details.isRestricted -> {
                        // PENDING gives the pending message with no counts, ENROLLED gives the
                        // active message with counts, and any other state gives p.b.o_2.
                        when (details.enrolledState) {
                            EnrolledState.PENDING -> {
                                ActivePaymentArrangementCard(
                                    iconId = R.drawable.ic_pay_arrangement,
                                    title = R.string.payment_arrangement_card_title,
                                    message = ResourceText(R.string.payment_arrangement_pending_card_message),
                                    primaryButton = R.string.payment_arrangement_card_positive_cta
                                ).A()
                            }
                            EnrolledState.ENROLLED -> {
                                // Non-down-payment installments minus those still remaining: with
                                // one down payment, six regular installments and
                                // remainingInstallmentCount 4, this is 6 - 4 = 2; a null
                                // fullAccessContent makes both terms 0.
                                val paidInstallmentCount =
                                    (details.fullAccessContent?.installments?.filterNot { it.isForDownPayment }?.size
                                        ?: 0) -
                                            (details.fullAccessContent?.remainingInstallmentCount
                                                ?: 0)
                                // Same filter as the line above, so that example gives 6, and
                                // ResourceText receives 2 and 6 after the string id.
                                val totalInstallmentCount =
                                    details.fullAccessContent?.installments?.filterNot { it.isForDownPayment }?.size
                                        ?: 0

                                ActivePaymentArrangementCard(
                                    iconId = R.drawable.ic_pay_arrangement,
                                    title = R.string.payment_arrangement_card_title,
                                    message = ResourceText(
                                        R.string.payment_arrangement_active_card_message,
                                        paidInstallmentCount,
                                        totalInstallmentCount
                                    ),
                                    primaryButton = R.string.payment_arrangement_card_positive_cta
                                ).A()
                            }
                            else -> p.b.o_2
                        }
                    }
                    else -> p.b.o_2
                }

                model
            }
        )
            .k()
            .v(DataModelResultMapper)
    }

    /** The card's state, under the name its fragment reads it by. */
    fun publisher() = buildCardState()

    /** [refreshSignal] under the name the card's retry action reaches it by. */
    val signals: RefreshSignal get() = refreshSignal

// region Nested Models
    class RefreshSignal : PublisherDeferrer<RefreshSignal>() {
        val updates = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()

        /** [updates] as the card's click posts to it (subject) and its fragment reads it (enrollClicked): the primary button opens the enrollment. */
        val subject get() = updates
        val enrollClicked get() = updates
    }
// endregion

// region Nested Static Classes
    private object DataModelResultMapper :
        Function<p.b.a<DataError, p.b.p_2<ActivePaymentArrangementCard>>, p.b.a<ErrorType, p.b.p_2<ActivePaymentArrangementCard>>> {

        /**
         * A NetworkError becomes NoInternetConnectionError and every other DataError becomes
         * GeneralError, wrapped by UiModelResults.toErrorResult; a Right is rebuilt as
         * Either.Right of result.i.
         */
        override fun apply(
            result: p.b.a<DataError, p.b.p_2<ActivePaymentArrangementCard>>
        ): p.b.a<ErrorType, p.b.p_2<ActivePaymentArrangementCard>> {
            return when (result) {
                is Either.Right -> Either.Right(result.i)
                is Either.Left -> {
                    val error = result.i
                    val errorType: ErrorType =
                        if (error is DataError.NetworkError) {
                            ErrorType.NoInternetConnectionError
                        } else {
                            ErrorType.GeneralError
                        }
                    UiModelResults.toErrorResult(errorType)
                }
            }
        }
    }

    /**
     * Looks up the arrangement for whichever account selectedAccount supplies: the lambda passes
     * that account's id to getPaymentArrangement through flatMapSingle.
     */
    private class PaymentArrangementDetailsSupplier(
        private val accountsDataStore: AccountsDataStore,
        private val payArrangementDataStore: PaymentArrangementService
    ) : (() -> r.a.u_2<p.b.a<DataError, PaymentArrangementDetails>>) {

        override fun invoke(): r.a.u_2<p.b.a<DataError, PaymentArrangementDetails>> {
            return accountsDataStore.selectedAccount().q().j {
                it.flatMapSingle { account ->
                    payArrangementDataStore.getPaymentArrangement(account.id)
                }
            }
        }
    }

    private class EnrolledFlagSupplier(
        private val payArrangementDataStore: PaymentArrangementService
    ) : (() -> r.a.u_2<p.b.a<DataError, Boolean>>) {

        /**
         * Returns the service's isArrangementAllowed stream as is, so that value is what
         * buildCardState treats as enrolled.
         */
        override fun invoke() = payArrangementDataStore.isArrangementAllowed()
    }
// endregion
}
