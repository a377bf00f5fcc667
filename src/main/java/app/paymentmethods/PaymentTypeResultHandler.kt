package app.paymentmethods

import app.base.ErrorType
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity

/**
 * Opens the add-payment-method fragment; the b case goes to showError.
 */
class PaymentTypeResultHandler(private val activity: PaymentMethodsActivity) : (p.b.a<ErrorType, Unit>) -> Unit  {
    override fun invoke(result: p.b.a<ErrorType, Unit>) {
        when(result) {
            is p.b.a.c -> activity.addFragment("payment type", factory = PaymentMethodFragmentFactory(activity))
            is p.b.a.b -> activity.showError(result.i)
        }
    }
}
