/*
 * Zero-argument action that emits Either.Right("") on the fragment view model's bankNameSubject,
 * so that subject's subscribers receive it.
 */
package app.paymentmethods

import com.solretia.weenergies.screens.carddetail.AddPaymentMethodFragment
import p.b.a
import arrow.core.Either

class CardInputClearAction(private val fragment: AddPaymentMethodFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.refreshViewModel
                .events
                .bankNameSubject
                .onNext(Either.Right(""))
    }
}
