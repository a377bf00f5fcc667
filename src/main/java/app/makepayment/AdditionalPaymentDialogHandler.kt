/*
 * Reacts to a result for the make-payment screen: on Either.Right it opens a new
 * AdditionalPaymentDialogFragment, and on Either.Left it passes p1.i to the activity's showError.
 */
package app.makepayment

import app.base.ErrorType
import com.solretia.weenergies.screens.makepayment.AdditionalPaymentDialogFragment
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import arrow.core.Either
import p.b.i

class AdditionalPaymentDialogHandler(private val activity: MakePaymentActivity) : Function1<p.b.a<ErrorType, Unit>, Unit> {
    override fun invoke(p1: p.b.a<ErrorType, Unit>) {
        when (p1) {
            is Either.Right -> {
                // Shown with a null tag, so this dialog can't be looked up by tag later.
                AdditionalPaymentDialogFragment().show(activity.supportFragmentManager, null)
            }
            is Either.Left -> activity.showError(p1.i)
        }
    }
}
