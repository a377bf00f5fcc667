/*
 * Sends the outcome of a Google Pay request to the payment methods screen. A successful task goes
 * to AutoResolveHelper.resolveTask with the activity, so the activity gets the wallet's answer. An
 * ErrorType goes to the activity's showError.
 */
package app.paymentmethods

import arrow.core.Either
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import app.base.ErrorType

/**
 * Passing an instance anywhere that wants a callback for these results makes it handle every
 * emitted result.
 */
class ActivityResultObserver (private val paymentMethodsActivity: PaymentMethodsActivity) : (Either<ErrorType, Task<PaymentData>>) -> Unit {
    override fun invoke(t: Either<ErrorType, Task<PaymentData>>) {
        when(t) {
            is Either.Right -> {
                // Request code 101 comes back with the wallet's result in the activity's
                // onActivityResult.
                t.b.let { response ->
                    AutoResolveHelper.resolveTask(response, paymentMethodsActivity, 101)
                }
            }
            is Either.Left -> {
                paymentMethodsActivity.showError(t.a)
            }
        }

    }
}
