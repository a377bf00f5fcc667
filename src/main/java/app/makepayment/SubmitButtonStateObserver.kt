/*
 * Drives the submit button from a result typed on ErrorType and Boolean. Either.Right sets
 * submitButton.isEnabled from result.i, and Either.Left calls the activity's showError.
 */
package app.makepayment

import app.base.ErrorType
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import arrow.core.Either
import p.b.i

class SubmitButtonStateObserver(private val activity: MakePaymentActivity) :
    (p.b.a<ErrorType, Boolean>) -> Unit {
    override fun invoke(result: p.b.a<ErrorType, Boolean>) {
        when (result) {
            is Either.Right -> activity.submitButton.isEnabled = result.i
            is Either.Left -> activity.showError(result.i)
        }
    }
}
