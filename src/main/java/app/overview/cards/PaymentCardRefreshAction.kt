/*
 * Dismisses the payment-options card through the fragment's view model. Analytics gets a dismissal
 * only for a manage card, but markDismissed(state) is called for every card kind, and the chain
 * with PaymentOptionsCardRefresh is passed to `disposables.c`.
 */
package app.overview.cards

import com.solretia.weenergies.models.PaymentOptionsManageCard
import com.solretia.weenergies.screens.overview.PaymentOptionsCardFragment
import r.a.Rx.c
import r.a.Rx.f

class PaymentCardRefreshAction(val fragment: PaymentOptionsCardFragment) :
    () -> Unit {
    override fun invoke() {
        with(fragment.viewModel()) {
            if (state.card is PaymentOptionsManageCard) {
                analyticsReporter.trackPaymentOptionDismissed(state.card)
            }

            disposables.c(paymentOptionCardDataStore.markDismissed(state)
                .c(PaymentOptionsCardRefresh(this))
                .f())
        }
    }
}
