/*
 * Handles a result that holds either SelectPaymentMethodParameters or an ErrorType for the given
 * MakePaymentActivity. A Right result opens SelectPaymentMethodActivity with the method id and
 * auto-selection flag as extras. A Left result goes to the activity's showError.
 */
package app.makepayment

import android.content.Intent
import app.base.ErrorType
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.makepayment.SelectPaymentMethodActivity
import arrow.core.Either
import p.b.i

internal class MakePaymentResultHandler(private val activity: MakePaymentActivity) :
    (p.b.a<ErrorType, SelectPaymentMethodParameters>) -> Unit {
    override fun invoke(result: p.b.a<ErrorType, SelectPaymentMethodParameters>): Unit =
        activity.run {
            when (result) {
                is Either.Right -> {
                    val parameters = result.i
                    val intent = Intent(activity, SelectPaymentMethodActivity::class.java)
                        .putExtra("key_default_selection", parameters.paymentMethodId)
                        .putExtra("default_is_auto_selection", parameters.isAutoSelectable)
                    // Android returns the reply to the activity's onActivityResult tagged with
                    // request code 1.
                    activity.startActivityForResult(intent, 1)
                }
                is Either.Left -> showError(result.i)
            }
        }
}
