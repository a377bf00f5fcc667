/*
 * Handles the outcome of a step on the payment methods screen. A Right result opens the add-card
 * fragment through AddCardFragmentFactory under the name "add card", and a Left result passes its
 * i value to the activity's showError.
 */
package app.paymentmethods

import app.base.ErrorType
import app.base.addFragment
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import p.b.a
import arrow.core.Either
import p.b.i

class AddCardDialogHandler(val paymentActivity: PaymentMethodsActivity) : (a<ErrorType, Unit>) -> Unit {
    override fun invoke(result: a<ErrorType, Unit>) {
        result.let {
            when (it) {
                is Either.Right -> {
                    paymentActivity.addFragment("add card", factory = AddCardFragmentFactory)
                }
                is Either.Left -> {
                    paymentActivity.showError(it.i)
                }
            }
        }
    }
}
