/*
 * Holds the details shown on a payment confirmation screen and the streams that screen shares with
 * the push-notification opt-in flow. The constructor values are exposed through read-only getters,
 * while paymentResults carries the toggle state as DataError or Boolean. PreferenceFlowMapper and
 * PatchRequestMapper read the data stores and spinner model from here, and ResultForwarder writes
 * the final outcome into resultHolder.subject, which the screen reads through outputs.
 */
package app.billing.alerts

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PushDataStore
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.makepayment.PaymentAmountType
import com.solretia.weenergies.models.CardType
import io.reactivex.processors.BehaviorProcessor
import arrow.core.Either

class PaymentConfirmViewModel(val _totalPaymentAmount: String,
                              val paymentAmountType: PaymentAmountType,
                              val _paidToAccount: String,
                              val _convenienceFee: String,
                              val _cardType: CardType,
                              val _paymentDate: String,
                              val _transactionId: String,
                              val _lastFourDigits: String,
                              val showNotificationToggle: Boolean,
                              val accountsDataStore: AccountsDataStore,
                              val pushDataStore: PushDataStore,
                              val loadingSpinnerViewModel: LoadingSpinnerViewModel,
                              private val analyticsReporter: MainView) : BaseViewModel<PaymentConfirmViewModel>() {

    /**
     * Wraps the processor that the opt-in outcome is published on; each ResultForwarder invocation
     * pushes one value into subject.
     */
    class ResultHolder : PublisherDeferrer<ResultHolder>() {
        val subject = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
    }

    /**
     * Created once per view model, so ResultForwarder and every reader of outputs share the same
     * subject.
     */
    val resultHolder = ResultHolder()
    /**
     * A BehaviorProcessor replays its latest value to new subscribers, so a fresh subscriber gets
     * Right(false), the toggle off, until something else is pushed.
     */
    val paymentResults = BehaviorProcessor.createDefault<p.b.a<DataError, Boolean>>(Either.Right(false))

    /** [paymentResults] under the name the confirmation screen's toggle and done button use. */
    @JvmField
    val pushNotificationEnabled = paymentResults

    /** The screen's own navigation: [Navigator.finish] when the user is done. */
    class Navigator : PublisherDeferrer<Navigator>() {
        /**
         * Each call to finish emits one Unit here, which is how the screen learns it should close.
         */
        val finishes = LatestValueProcessor.create<Unit>()

        fun finish() = finishes.onNext(Unit)
    }

    @JvmField
    val navigator = Navigator()

    /** [resultHolder] under the name the confirmation screen reads it by. */
    val outputs: ResultHolder get() = resultHolder

    /**
     * These getters return the constructor values unchanged; the underscored constructor
     * properties stay public as well.
     */
    val totalPaymentAmount: String get() = _totalPaymentAmount
    val paidToAccount: String get() = _paidToAccount
    val convenienceFee: String get() = _convenienceFee
    val cardType: CardType get() = _cardType
    val paymentDate: String get() = _paymentDate
    val transactionId: String get() = _transactionId
    val lastFourDigits: String get() = _lastFourDigits

}
