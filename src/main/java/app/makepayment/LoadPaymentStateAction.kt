/*
 * Reads the selected Google wallet and the payment method once and hands the combined result to
 * PaymentMethodSelectionHandler.
 */
package app.makepayment

import app.analytics.addDisposable
import app.analytics.resultBiFunction
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy

class LoadPaymentStateAction(private val activity: MakePaymentActivity): () -> Unit {
    override fun invoke() {
        activity.viewModel.run {
            // combineLatest emits only after both sources have emitted; firstElement keeps that
            // first pair and cancels, so the handler runs at most once per call, and never if
            // either source stays silent.
            disposables.addDisposable(
                    Flowable.combineLatest(
                            selectedGoogleWallet,
                            paymentMethod,
                            p.b.a.resultBiFunction(PaymentMethodSelectionCombiner)
                    )
                            .firstElement()
                            .subscribeBy(onSuccess = PaymentMethodSelectionHandler(this))
            )
        }
    }
}
