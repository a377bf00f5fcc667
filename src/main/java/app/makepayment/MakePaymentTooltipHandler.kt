package app.makepayment

import app.base.ErrorType
import app.ui.model.ConvenienceFeeTooltip
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity
import com.solretia.weenergies.screens.tooltip.TooltipActivity

class MakePaymentTooltipHandler(private val activity: MakePaymentActivity) :
    (p.b.a<ErrorType, ConvenienceFeeTooltip>) -> Unit {
    override fun invoke(result: p.b.a<ErrorType, ConvenienceFeeTooltip>) {
        // The c payload supplies the toolbar title, title and body for TooltipActivity. The b
        // payload is shown as an error on this activity.
        when (result) {
            is p.b.a.c -> {
                val tooltip = result.i
                TooltipActivity.launcher.launch(
                    activity,
                    tooltip.toolbarTitle,
                    tooltip.title,
                    tooltip.body
                )
            }
            is p.b.a.b -> {
                activity.showError(result.i)
            }
        }
    }
}
