/*
 * Shows a due date update on the activity: a Right fills dueDateView with the
 * make_payment_due_date string formatted with it.i, and a Left goes to showError.
 */
package app.makepayment

import app.base.ErrorType
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.wecenergygroup.wps.R
import p.b.a
import arrow.core.Either
import p.b.i

class DueDateUpdateHandler(private val activity: MakePaymentActivity): (a<ErrorType, String>) -> Unit {

    override fun invoke(it: a<ErrorType, String>) {
        when(it) {
            is Either.Right -> activity.dueDateView.text = activity.getString(R.string.make_payment_due_date, it.i)
            is Either.Left -> activity.showError(it.i)
        }
    }
}
