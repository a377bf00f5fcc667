/*
 * Shows a convenience fee result on the make-payment screen. A Right value is resolved to text and
 * set on convenienceFeeView. A Left goes to the activity's showError, and the fee text stays
 * unchanged.
 */
package app.makepayment

import app.base.ErrorType
import app.common.ResourceText
import app.common.resolveText
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import arrow.core.Either
import p.b.i

class ConvenienceFeeBinder(private val activity : MakePaymentActivity) : Function1<p.b.a<ErrorType, ResourceText>, Unit> {
    override fun invoke(result: p.b.a<ErrorType, ResourceText>) {
        when (result) {
            is Either.Right ->                 activity.convenienceFeeView.text = activity.resolveText(result.i)
            is Either.Left -> {
                activity.showError(result.i)
            }
        }
    }
}
