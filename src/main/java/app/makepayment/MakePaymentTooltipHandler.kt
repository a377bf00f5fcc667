/*
 * Handles a result typed on ErrorType and ConvenienceFeeTooltip. An Either.Right launches
 * TooltipActivity with the tooltip's texts, and an Either.Left is passed to the activity's
 * showError.
 */
package app.makepayment

import app.base.ErrorType
import app.ui.model.ConvenienceFeeTooltip
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import arrow.core.Either
import p.b.i

class MakePaymentTooltipHandler(private val activity: MakePaymentActivity) :
    (p.b.a<ErrorType, ConvenienceFeeTooltip>) -> Unit {
    override fun invoke(result: p.b.a<ErrorType, ConvenienceFeeTooltip>) {
        when (result) {
            is Either.Right -> {
                val tooltip = result.i
                // The arguments are positional: toolbarTitle, then title, then body. Swapping them
                // would put each text in the wrong place on the tooltip screen.
                TooltipActivity.launcher.launch(
                    activity,
                    tooltip.toolbarTitle,
                    tooltip.title,
                    tooltip.body
                )
            }
            is Either.Left -> {
                activity.showError(result.i)
            }
        }
    }
}
