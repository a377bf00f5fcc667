/*
 * Opens SetPaymentAmountActivity from MakePaymentActivity: a Right result's
 * LaunchPaymentAmountUiModel is copied field by field into Intent extras and the screen is started
 * for a result, while a Left is passed to showError.
 */
package app.makepayment

import android.content.Intent
import app.base.ErrorType
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.makepayment.SetPaymentAmountActivity
import p.b.a
import arrow.core.Either
import p.b.i

class PaymentAmountLauncher(private val activity: MakePaymentActivity):
    (a<ErrorType, LaunchPaymentAmountUiModel>) -> Unit {

    override fun invoke(it: a<ErrorType, LaunchPaymentAmountUiModel>) {
        when (it) {
            is Either.Right -> {
                val launchInfo: LaunchPaymentAmountUiModel = it.i
                // Extras are keyed by plain strings, so SetPaymentAmountActivity has to read the
                // same key names; the amount type travels as its keyword, and both due dates
                // travel as strings via toString, or as null when the date is null.
                val intent = Intent(activity, SetPaymentAmountActivity::class.java)
                    .putExtra("amount_due", launchInfo.accountAmountDue)
                    .putExtra("custom_amount", launchInfo.customAmount)
                    .putExtra("is_bank", launchInfo.isBankAccount)
                    .putExtra("return_payment_amount_type", launchInfo.paymentAmountTypeSelected.keyword)
                    .putExtra("payment_method_id", launchInfo.paymentMethodId)
                    .putExtra("min_amount_enabled", launchInfo.isMinAmountEnabled)
                    .putExtra("min_amount_due", launchInfo.minAmountDue)
                    .putExtra("min_amount_due_date", launchInfo.minAmountDueDate?.toString())
                    .putExtra("show_pay_arrangement_dialog", launchInfo.showPayArrangementDialog)
                    .putExtra("down_payment_enabled", launchInfo.isDownPaymentEnabled)
                    .putExtra("down_payment_due", launchInfo.downPayment)
                    .putExtra("down_payment_due_date", launchInfo.downPaymentDueDate?.toString())

                // The result comes back through the activity's onActivityResult with request code
                // 3.
                activity.startActivityForResult(intent, 3)
            }
            is Either.Left -> {
                activity.showError(it.i)
            }
        }
    }
}
