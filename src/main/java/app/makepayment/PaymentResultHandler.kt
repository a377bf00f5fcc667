package app.makepayment

import app.base.ErrorType
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity

class PaymentResultHandler(private val activity : MakePaymentActivity) : Function1<p.b.a<ErrorType, Unit>, Unit> {
    override fun invoke(result: p.b.a<ErrorType, Unit>) {
        // The p.b.a.c branch closes the screen via onBackPressed, and p.b.a.b shows its error.
        when (result) {
            is p.b.a.c -> activity.onBackPressed()
            is p.b.a.b -> activity.showError(result.i)
        }
    }
}
