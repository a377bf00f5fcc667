/*
 * Carries out the answer given in the cancel prompt. It takes the transaction currently found by
 * latestCancelTransaction once, then hands it to PaymentCancelHandler together with the Boolean
 * answer.
 */
package app.paymenthistory.presentation

import com.solretia.weenergies.screens.paymenthistory.PaymentHistoryActivity
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class CancelConfirmConsumer(private val activity: PaymentHistoryActivity) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        val viewModel = activity.viewModel
        // firstOrError takes only the first value emitted after subscribing, so later list or
        // selection changes do not run the cancel again. The subscription is added to the view
        // model's disposables instead of being left unowned.
        viewModel.disposables += viewModel.latestCancelTransaction
                .firstOrError()
                .subscribeBy(onSuccess = PaymentCancelHandler(viewModel, t))
    }
}
