/*
 * Asks for the disconnection support number by pushing a Right value onto the view model's
 * supportSubject, where its subscribers receive it.
 */
package app.makepayment

import app.chart.SupportPhoneNumber
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import p.b.a
import arrow.core.Either

class DisconnectionSupportAction(private val activity: MakePaymentActivity): () -> Unit {

    override fun invoke() {
        with(activity.viewModel.subjects) {
            supportSubject.onNext(Either.Right(SupportPhoneNumber.DISCONNECTION_SUPPORT))
        }
    }
}
