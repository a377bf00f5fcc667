/*
 * Ends the bank account flow using its string result. On Right it logs the value, returns
 * RESULT_OK with the string under PAYMENT_METHOD_ID, and finishes the activity. On Left it shows
 * the error and stays open.
 */
package app.paymentmethods

import android.app.Activity
import android.content.Intent
import app.base.ErrorType
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import p.b.a
import arrow.core.Either
import p.b.i

internal class BankAccountResultHandler(val paymentActivity: PaymentMethodsActivity) : (a<ErrorType, String>) -> Unit {

    override fun invoke(result: a<ErrorType, String>) = result.let{
        when (it) {
            is Either.Right -> {
                a0.a.a.d.f("Completed bank account flow with result ${it.i}")
                // setResult is called before finish so the result and its extra are set when the
                // activity closes.
                paymentActivity.setResult(Activity.RESULT_OK,Intent().putExtra("PAYMENT_METHOD_ID",it.i))
                paymentActivity.finish()
            }
            is Either.Left -> paymentActivity.showError(it.i)
        }
    }
}
