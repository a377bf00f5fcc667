/*
 * Applies a visibility result to the activity's footer. On Either.Right the carried Int becomes
 * footerView.visibility; on Either.Left the activity shows the error.
 */
package app.makepayment

import app.base.ErrorType
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import arrow.core.Either
import p.b.i

class FooterVisibilityObserver(private val activity: MakePaymentActivity) :
        (p.b.a<ErrorType, Int>) -> Unit {
    override fun invoke(visibility: p.b.a<ErrorType, Int>) {
        when (visibility) {
            is Either.Right -> activity.footerView.visibility = visibility.i
            is Either.Left -> activity.showError(visibility.i)

        }
    }
}
