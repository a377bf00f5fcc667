/*
 * Zero-argument action that emits ConvenienceFeeTooltip.GOOGLE_PAY as a Right value on the
 * fragment view model's bankNicknameSubject, so that subject's subscribers receive that value.
 */
package app.paymentmethods

import app.ui.model.ConvenienceFeeTooltip
import com.solretia.weenergies.screens.carddetail.AddPaymentMethodFragment
import p.b.a
import arrow.core.Either

class GooglePaySelectAction(private val fragment: AddPaymentMethodFragment) : () -> Unit {

    override operator fun invoke() {
        fragment.refreshViewModel
                .events
                .bankNicknameSubject
                .onNext(Either.Right(ConvenienceFeeTooltip.GOOGLE_PAY))
    }

}
