package app.makepayment

import app.analytics.CollectionUtils
import app.base.ErrorType
import app.common.ResourceText
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity

class TotalAmountUpdater(private val activity: MakePaymentActivity) : (p.b.a<ErrorType, ResourceText>) -> Unit {

    /**
     * A p.b.a.c result sets the resolved total text. A p.b.a.b result goes to showError and leaves
     * the previous total.
     */
    override fun invoke(result: p.b.a<ErrorType, ResourceText>) {
        when (result) {
            is p.b.a.c -> {
                activity.totalPaymentAmountView.text = CollectionUtils.resolveText(activity, result.i)
            }
            is p.b.a.b -> {
                activity.showError(result.i)
            }
        }
    }
}
