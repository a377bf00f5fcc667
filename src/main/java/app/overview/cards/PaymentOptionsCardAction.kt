/*
 * Handles a tap on the payment-options card. It picks the navigator channel for the card kind and
 * asks the store to mark the state acted upon, with PaymentOptionsCardRefresh2 chained. It then
 * emits unitResult to the chosen channel.
 */
package app.overview.cards

import com.solretia.weenergies.models.AutoPayCard
import com.solretia.weenergies.models.BudgetBillingCard
import com.solretia.weenergies.models.EmptyCard
import com.solretia.weenergies.models.PaymentOptionsInfoCard
import com.solretia.weenergies.models.PaymentOptionsManageCard
import com.solretia.weenergies.screens.overview.PaymentOptionsCardFragment
import r.a.Rx.c
import r.a.Rx.f
import app.base.unitResult

class PaymentOptionsCardAction(val fragment: PaymentOptionsCardFragment) :
    () -> Unit {
    override fun invoke() {
        with(fragment.viewModel()) {
            // With no else branch, a new card kind needs its own branch before this compiles;
            // EmptyCard maps to null, so it navigates nowhere but is still marked acted upon.
            val observer = when (state.card) {
                PaymentOptionsManageCard -> analyticsReporter.trackPaymentOptionSelected(state.card)
                    .let { navigator.paymentOptions }
                PaymentOptionsInfoCard -> navigator.paymentOptions
                BudgetBillingCard -> navigator.budgetBilling
                AutoPayCard -> navigator.autoPay
                EmptyCard -> null
            }

            disposables.c(paymentOptionCardDataStore.markActedUpon(state)
                .c(PaymentOptionsCardRefresh2(this))
                .f())

            observer?.onNext(unitResult)
        }
    }
}
