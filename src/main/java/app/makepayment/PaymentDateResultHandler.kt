/*
 * Opens the payment-date picker from a result that pairs the bill's due date with an optional
 * chosen PaymentDate; an Either.Left goes to showError instead.
 */
package app.makepayment

import android.content.Intent
import app.base.ErrorType
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.makepayment.SelectPaymentDateActivity
import y.c.a.e_2
import arrow.core.Either
import p.b.i

class PaymentDateResultHandler(private val activity: MakePaymentActivity) : Function1<p.b.a<ErrorType, Pair<e_2, PaymentDate?>>, Unit> {
    override fun invoke(p1: p.b.a<ErrorType, Pair<e_2, PaymentDate?>>) {

        when (p1) {
            is Either.Right -> {
                val dueDate: e_2 = p1.i.first
                val paymentDate: PaymentDate? = p1.i.second
                // Started for result with 4, so the picked date comes back through the activity's
                // onActivityResult under that request code.
                activity.startActivityForResult(
                        Intent(activity, SelectPaymentDateActivity::class.java)
                                .putExtra("due_date", dueDate)
                                .apply {
                                    // The date and its type are sent only when a PaymentDate was
                                    // already chosen; otherwise the picker gets the due date
                                    // alone.
                                    paymentDate?.let {
                                        putExtra("payment_date", it.date)
                                        putExtra("payment_date_type", it.type)
                                    }
                                }, 4)
            }
            is Either.Left -> activity.showError(p1.i)
        }
    }
}
