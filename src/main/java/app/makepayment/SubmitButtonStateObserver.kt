package app.makepayment

import app.base.ErrorType
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity

class SubmitButtonStateObserver(private val activity: MakePaymentActivity) :
    (p.b.a<ErrorType, Boolean>) -> Unit {
    override fun invoke(result: p.b.a<ErrorType, Boolean>) {
        // The c payload directly sets whether submit is enabled. Other subtypes leave it as it
        // was.
        when (result) {
            is p.b.a.c -> activity.submitButton.isEnabled = result.i
            is p.b.a.b -> activity.showError(result.i)
        }
    }
}
