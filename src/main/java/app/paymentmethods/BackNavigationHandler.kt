/*
 * Result handler for the payment methods activity. A Right result triggers onBackPressed, and a
 * Left result passes its i value to showError, which keeps the user on the screen.
 */
package app.paymentmethods

import app.base.ErrorType
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import p.b.a
import arrow.core.Either
import p.b.i

class BackNavigationHandler(val paymentActivity: PaymentMethodsActivity) : (a<ErrorType, Unit>) -> Unit {
    override fun invoke(result: a<ErrorType, Unit>) {
        result.let {
            when (it) {
                is Either.Right -> paymentActivity.onBackPressed()
                is Either.Left -> paymentActivity.showError(it.i)
            }
        }
    }

}
