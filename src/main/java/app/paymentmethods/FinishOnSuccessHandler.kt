/*
 * Result handler that closes the payment methods activity on a Right result. On a Left result it
 * keeps the activity open and passes the i value to showError.
 */
package app.paymentmethods

import app.base.ErrorType
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import p.b.a
import arrow.core.Either
import p.b.i

class FinishOnSuccessHandler(val paymentActivity: PaymentMethodsActivity) : (a<ErrorType, Unit>) -> Unit {
    override fun invoke(result: a<ErrorType, Unit>) {
        result.let {
            when (it) {
                is Either.Right -> paymentActivity.finish()
                is Either.Left -> paymentActivity.showError(it.i)
            }
        }
    }

}
