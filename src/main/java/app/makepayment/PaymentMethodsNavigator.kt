package app.makepayment

import app.base.ErrorType
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import p.b.a
import arrow.core.Either
import p.b.i

/**
 * Starts the [PaymentMethodsActivity] on a success and shows an error to the user upon failure.
 */
class PaymentMethodsNavigator(private val activity: MakePaymentActivity): (a<ErrorType, Unit>) -> Unit{
    /**
     * Only a.c opens the payment methods screen; a.b only shows an error and does not navigate.
     */
    override fun invoke(it: a<ErrorType, Unit>) {

        when(it) {
            is Either.Right -> {
                PaymentMethodsActivity.start(activity)
            }
            is Either.Left -> {
                activity.showError(it.i)
            }
        }
    }
}
