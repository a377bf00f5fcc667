package app.makepayment

import app.base.ErrorType
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity

class FooterVisibilityObserver(private val activity: MakePaymentActivity) :
        (p.b.a<ErrorType, Int>) -> Unit {
    override fun invoke(visibility: p.b.a<ErrorType, Int>) {
        when (visibility) {
            is p.b.a.c -> activity.footerView.visibility = visibility.i
            is p.b.a.b -> activity.showError(visibility.i)

        }
    }
}
