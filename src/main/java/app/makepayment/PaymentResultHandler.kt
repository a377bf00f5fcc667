/*
 * On a successful Unit result, calls onBackPressed to leave the make-payment screen. On a Left,
 * passes the error to showError instead.
 */
package app.makepayment

import app.base.ErrorType
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import arrow.core.Either
import p.b.i

class PaymentResultHandler(private val activity : MakePaymentActivity) : Function1<p.b.a<ErrorType, Unit>, Unit> {
    override fun invoke(result: p.b.a<ErrorType, Unit>) {
        when (result) {
            is Either.Right -> activity.onBackPressed()
            is Either.Left -> activity.showError(result.i)
        }
    }
}
