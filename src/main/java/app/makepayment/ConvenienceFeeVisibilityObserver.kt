package app.makepayment

import android.view.View
import app.base.ErrorType
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import p.b.a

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
            is a.c -> {
                // The fee view and its tooltip always get the same visibility from one value.
                val shouldShowTooltip = it.i

                activity.convenienceFeeView.visibility =
                    if (shouldShowTooltip) View.VISIBLE else View.GONE

                activity.convenienceFeeTooltip.visibility =
                    if (shouldShowTooltip) View.VISIBLE else View.GONE
            }
            is a.b -> {
                activity.showError(it.i)
            }
        }
    }
}
