/*
 * Binds a loaded payment item to the activity's method card, or shows the error on the activity
 * instead.
 */
package app.makepayment

import app.base.ErrorType
import arrow.core.Either
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity

class PaymentMethodCardBinder(private val activity: MakePaymentActivity) :
    Function1<Either<ErrorType, PaymentItem2>, Unit> {
    override fun invoke(result: Either<ErrorType, PaymentItem2>) {
        // Each result reaches exactly one branch: Right binds the card, Left only shows the error.
        when (result) {
            is Either.Right -> activity.paymentMethodCard.bind(result.b)
            is Either.Left -> activity.showError(result.a)
        }
    }
}
