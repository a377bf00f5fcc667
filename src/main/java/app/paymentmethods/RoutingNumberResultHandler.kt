/*
 * Routes a step result to the payment methods activity. A Right adds the fragment built by
 * RoutingNumberFragmentFactory under the name "routing number". A Left goes to showError, and no
 * fragment is added.
 */
package app.paymentmethods

import app.base.ErrorType
import app.base.addFragment
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import p.b.a
import arrow.core.Either
import p.b.i

class RoutingNumberResultHandler(private val activity: PaymentMethodsActivity) : (a<ErrorType, Unit>) -> Unit {
    override fun invoke(result: a<ErrorType, Unit>) {
        when (result) {
            is Either.Right -> activity.addFragment("routing number", factory = RoutingNumberFragmentFactory)
            is Either.Left -> activity.showError(result.i)
        }
    }
}
