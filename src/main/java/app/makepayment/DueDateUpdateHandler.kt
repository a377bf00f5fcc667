package app.makepayment

import app.base.ErrorType
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.wecenergygroup.wps.R
import p.b.a

class DueDateUpdateHandler(private val activity: MakePaymentActivity): (a<ErrorType, String>) -> Unit {

    /**
     * The a.c value fills the due date string resource; the a.b value goes to showError.
     */
    override fun invoke(it: a<ErrorType, String>) {
        when(it) {
            is a.c -> activity.dueDateView.text = activity.getString(R.string.make_payment_due_date, it.i)
            is a.b -> activity.showError(it.i)
        }
    }
}
