package app.makepayment

import android.view.View
import app.base.ErrorType
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import p.b.a
import arrow.core.Either
import p.b.i

/**
 * Maps a result to the visibility of the convenience fee view and its tooltip in MakePaymentActivity.
 * Both are VISIBLE when the result holds true and GONE when it holds false; a failure is shown as an error.
 */
class ConvenienceFeeVisibilityObserver(
    private val activity: MakePaymentActivity
): (a<ErrorType, Boolean>) -> Unit {

    /**
     * GONE rather than INVISIBLE, so a hidden fee row takes no layout space.
     */
    override fun invoke(it: a<ErrorType, Boolean>) {
        when(it) {
            is Either.Right -> {
                // The fee view and its tooltip always get the same visibility from one value.
                val shouldShowTooltip = it.i

                activity.convenienceFeeView.visibility =
                    if (shouldShowTooltip) View.VISIBLE else View.GONE

                activity.convenienceFeeTooltip.visibility =
                    if (shouldShowTooltip) View.VISIBLE else View.GONE
            }
            is Either.Left -> {
                activity.showError(it.i)
            }
        }
    }
}
