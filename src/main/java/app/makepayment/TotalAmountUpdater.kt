/*
 * Applies a total amount result to the payment screen: a Right resolves its ResourceText against
 * the activity and sets it on totalPaymentAmountView, and a Left is shown through the activity's
 * showError.
 */
package app.makepayment

import app.analytics.CollectionUtils
import app.base.ErrorType
import app.common.ResourceText
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import arrow.core.Either
import p.b.i

class TotalAmountUpdater(private val activity: MakePaymentActivity) : (p.b.a<ErrorType, ResourceText>) -> Unit {

    override fun invoke(result: p.b.a<ErrorType, ResourceText>) {
        when (result) {
            is Either.Right -> {
                activity.totalPaymentAmountView.text = CollectionUtils.resolveText(activity, result.i)
            }
            is Either.Left -> {
                activity.showError(result.i)
            }
        }
    }
}
