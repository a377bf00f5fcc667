/*
 * Handles a payment arrangement card tap by subscribing to the view model's arrangement details
 * with ArrangementDetailsHandler, which logs the analytics event, and then emitting the card
 * click.
 */
package app.payment.summary

import app.base.UiModelResults
import com.solretia.weenergies.screens.paymentoptions.PaymentArrangementCardFragment
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class PaymentArrangementCardAction(private val fragment: PaymentArrangementCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshViewModel.also {
            // Every tap adds another subscription, and each one is kept in the view model's
            // disposables.
            it.disposables += it.paymentArrangementDetails.subscribeBy(onNext = ArrangementDetailsHandler(it))
            it.events.paymentArrangementCardClicks.onNext(UiModelResults.unitResult)
        }
    }
}
