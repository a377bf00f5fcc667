/*
 * Builds the payment method chooser's state. A build-flavor card switch and the account's
 * available credit become accountCredit, and wallet availability becomes googleWalletVisibility as
 * a View visibility Int. DataErrors in both streams turn into NoInternetConnectionError or
 * GeneralError results. Both streams go through the same loading spinner view model. Both are
 * assigned once in init, so they exist as soon as the constructor returns. events holds five
 * LatestValueProcessor streams for the fragment, reachable under several alias names.
 */
package app.paymentmethods

import app.account.domain.DataError
import app.account.domain.PaymentMethodService
import app.account.domain.PaymentRepository
import app.account.domain.dataModelSuccess
import app.analytics.combineResults
import app.analytics.singleWithLoadingSpinner
import app.analytics.withLoadingSpinner
import app.base.BaseViewModel
import app.base.PublisherDeferrer
import app.base.toErrorResult
import app.base.uiModelSuccess
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.settings.Settings
import app.ui.model.ConvenienceFeeTooltip
import arrow.core.Either
import com.wecenergygroup.wps.BuildConfig
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import r.a.Rx.n
import r.a.Rx.o
import r.a.Rx.u
import app.base.ErrorType

class PaymentMethodsViewModel3(
    paymentMethodsDataStore: PaymentMethodService,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    googleWalletDataStore: PaymentRepository,
    val userSettings: Settings,
    val showGoogleWalletSheet: Boolean
) : BaseViewModel<PaymentMethodsViewModel3>() {

    /**
     * Each alias getter returns an existing processor, not a new one, so a value pushed under any
     * name reaches subscribers of every name for that processor.
     */
    class PaymentMethodsEvents : PublisherDeferrer<PaymentMethodsEvents>() {
        val successEvents = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val deletedEvents = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val dismissEvents = LatestValueProcessor.create<Either<ErrorType, Unit>>()
        val messageEvents = LatestValueProcessor.create<Either<ErrorType, String>>()
        val errorEvents = LatestValueProcessor.create<Either<ErrorType, ConvenienceFeeTooltip>>()

        // The chooser's streams as its fragment observes them, and the click actions that feed them.
        /** The picked payment method's id ("-35000" for Google Pay, "" on cancel). */
        val paymentMethodSelected get() = messageEvents
        /**
         * tooltipShown is errorEvents itself, carrying ConvenienceFeeTooltip results.
         */
        val tooltipShown get() = errorEvents
        /** Credit or debit card picked: the coordinator opens the add-card screen. */
        val dismissed get() = dismissEvents
        /** Bank account picked: the add-bank-account pages start. */
        val closed get() = deletedEvents
        /** Google Pay picked with the wallet sheet: the coordinator asks for the sheet. */
        val cleared get() = successEvents
        /**
         * The bank-account names each resolve in two hops: accountTypeSubject to dismissEvents,
         * routingNumberSubject to deletedEvents, accountNumberSubject to successEvents,
         * bankNameSubject to messageEvents, bankNicknameSubject to errorEvents.
         */
        val accountTypeSubject get() = dismissed
        val routingNumberSubject get() = closed
        val accountNumberSubject get() = cleared
        val bankNameSubject get() = paymentMethodSelected
        val bankNicknameSubject get() = tooltipShown
    }

    val events: PaymentMethodsEvents = PaymentMethodsEvents()
    /**
     * A single constant item fixed at build time: false for the "nsg" and "pgl" flavors, true for
     * any other flavor, always wrapped as a UI success.
     */
    private val cardsEnabled: Flowable<Either<ErrorType, Boolean>> =
        Flowable.just((BuildConfig.FLAVOR != "nsg" && BuildConfig.FLAVOR != "pgl").uiModelSuccess)

    /**
     * Both streams are assigned in init from the constructor arguments.
     */
    val accountCredit: Flowable<Either<ErrorType, Double>>
    val googleWalletVisibility: Single<Either<ErrorType, Int>>

    /** The card convenience fee (accounts/payment-card/fee), while fees apply. */
    val convenienceFeeAmount get() = accountCredit
    /**
     * The same Flowable as cardsEnabled, so fee visibility follows the flavor check.
     */
    val convenienceFeeEnabled get() = cardsEnabled
    /**
     * Exposes the visibility Int from BooleanToVisibility, not a Boolean.
     */
    val showGooglePay get() = googleWalletVisibility

    /**
     * combineResults pairs credit and the enabled flag only when both are Right.
     */
    init {
        // credit is only passed on while card payments are enabled
        val creditResults = Flowable
            .combineLatest(
                paymentMethodsDataStore
                    .availableCredit()
                    .u(),
                cardsEnabled,
                Either.combineResults { credit: Double, enabled: Boolean -> Pair(credit, enabled) }
            )
            .o(
                Predicate { pair ->
                    when (pair) {
                        is Either.Right -> pair.b.second
                        is Either.Left -> false
                    }
                }
            )
            .map(
                Function { pair ->
                    when (pair) {
                        is Either.Right -> pair.b.first
                        is Either.Left -> 0.0
                    }.dataModelSuccess
                }
            )
            .map(
                Function { result ->
                    when (result) {
                        is Either.Right -> result.b.uiModelSuccess
                        is Either.Left -> when (result.a) {
                            is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                            else -> ErrorType.GeneralError
                        }.toErrorResult()
                    }
                }
            )
        // The Predicate gives true only for a Right pair whose enabled flag is set and false for
        // any Left. The first map then turns a Right pair into its credit and a Left into 0.0,
        // both as data successes. The second map turns a success into a UI success and a DataError
        // into NoInternetConnectionError for NetworkError or GeneralError otherwise. For example,
        // credit 12.5 with cards enabled ends as Right(12.5).
        accountCredit = creditResults.withLoadingSpinner(loadingSpinnerViewModel)

        // onErrorReturnItem turns a failed wallet check into a false success, so the Google Pay
        // row gets GONE instead of an error. A Left DataError from isWalletEnabled still becomes
        // an ErrorType result. For example, Right(true) becomes Right(View.VISIBLE).
        googleWalletVisibility = googleWalletDataStore
            .isWalletEnabled()
            .onErrorReturnItem(false.dataModelSuccess)
            .n(
                Function { result ->
                    when (val visibility = result.map(BooleanToVisibility)) {
                        is Either.Right -> visibility.b.uiModelSuccess
                        is Either.Left -> when (visibility.a) {
                            is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                            else -> ErrorType.GeneralError
                        }.toErrorResult()
                    }
                }
            )
            .singleWithLoadingSpinner(loadingSpinnerViewModel)
    }

}
