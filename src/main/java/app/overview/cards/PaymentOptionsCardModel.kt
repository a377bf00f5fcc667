package app.overview.cards

import app.account.domain.AccountsDataStore
import app.account.domain.PaymentOptionCardDataStore
import app.analytics.forwarding.MainView
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import com.solretia.weenergies.models.PaymentOptionCardState

/**
 * Holds the payment options card state and the relays that the card's dismiss, learn more and
 * action buttons publish to.
 */
class PaymentOptionsCardModel(
    val paymentOptionCardDataStore: PaymentOptionCardDataStore,
    val accountDataStore: AccountsDataStore,
    val analyticsReporter: MainView
) : BaseViewModel<PaymentOptionsCardModel>() {

    /**
     * Assigned by PaymentOptionCardStateSource on a p.b.a.c load; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: PaymentOptionCardState

    /** Whether the card's state is loading (PaymentOptionsStateMapper tracks the load; the dismiss and refresh actions complete it). */
    val loading = CardLoading()

    val relays = Relays()

    class Relays : PublisherDeferrer<Relays>() {

        val dismissRelay = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()

        val learnMoreRelay = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()

        val actionRelay = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()

        /** The budget billing and autopay cards' taps, each opening its enrollment. */
        val budgetBilling = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
        val autoPay = LatestValueProcessor.create<p.b.a<ErrorType, Unit>>()
    }
}
