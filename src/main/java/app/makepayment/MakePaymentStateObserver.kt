/*
 * Handles a result typed on ErrorType and SupportPhoneNumber for MakePaymentActivity. An
 * Either.Right opens the support call dialog, and an Either.Left goes to the activity's showError.
 */
package app.makepayment

import app.base.ErrorType
import app.chart.SupportCallDialogFragment
import app.chart.SupportPhoneNumber
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import arrow.core.Either
import p.b.i

class MakePaymentStateObserver(private val activity: MakePaymentActivity) :
    (p.b.a<ErrorType, SupportPhoneNumber>) -> Unit {
    override fun invoke(result: p.b.a<ErrorType, SupportPhoneNumber>) {
        when (result) {
            is Either.Right -> {
                val phoneNumber = result.i
                // The dialog is shown through the activity's supportFragmentManager with a null
                // tag, so it cannot later be found by tag.
                SupportCallDialogFragment.newInstance(phoneNumber)
                    .show(activity.supportFragmentManager, null)
            }
            is Either.Left -> {
                activity.showError(result.i)
            }
        }
    }
}
