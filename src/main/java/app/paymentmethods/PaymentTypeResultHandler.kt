/*
 * On Either.Right this opens the add-payment-method screen under the tag "payment type", using a
 * factory built from the activity. On Either.Left it shows the error through the activity.
 */
package app.paymentmethods

import app.base.ErrorType
import app.base.addFragment
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import arrow.core.Either
import p.b.i

class PaymentTypeResultHandler(private val activity: PaymentMethodsActivity) : (p.b.a<ErrorType, Unit>) -> Unit  {
    override fun invoke(result: p.b.a<ErrorType, Unit>) {
        when(result) {
            is Either.Right -> activity.addFragment("payment type", factory = PaymentMethodFragmentFactory(activity))
            is Either.Left -> activity.showError(result.i)
        }
    }
}
