/*
 * Handles the outcome of saving a payment method. A Right closes the activity with a result, and a
 * Left shows an error while the activity stays open.
 */
package app.paymentmethods

import android.app.Activity.RESULT_OK
import android.content.Intent
import app.base.ErrorType
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import p.b.a
import arrow.core.Either
import p.b.i

class PaymentMethodResultHandler(private val activity: PaymentMethodsActivity) : (a<ErrorType, String>) -> Unit {
    override fun invoke(result: a<ErrorType, String>) {
        when (result) {
            is Either.Right -> {
                // The result must be set before finish so that the launching screen receives
                // RESULT_OK with the PAYMENT_METHOD_ID extra.
                activity.setResult(RESULT_OK, Intent().putExtra("PAYMENT_METHOD_ID", result.i))
                activity.finish()
            }
            is Either.Left -> activity.showError(result.i)
        }
    }
}
