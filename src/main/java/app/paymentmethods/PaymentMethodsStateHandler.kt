/*
 * Reacts to a payment-method-type result. On Either.Right it adds the delete fragment for a card
 * or for a bank account, each under its own tag and factory. On Either.Left it passes the error to
 * the activity's showError.
 */
package app.paymentmethods

import app.base.ErrorType
import app.base.addFragment
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity
import arrow.core.Either
import p.b.i

class PaymentMethodsStateHandler(private val activity: PaymentMethodsActivity) : (p.b.a<ErrorType, PaymentMethodType2>) -> Unit {
    override fun invoke(result: p.b.a<ErrorType, PaymentMethodType2>) {
        when(result) {
            is Either.Right -> when (result.i) {
                PaymentMethodType2.CARD -> activity.addFragment("delete card", factory = DeleteCardFragmentFactory)
                PaymentMethodType2.BANK -> activity.addFragment("delete bank account", factory = DeleteBankAccountFragmentFactory)
            }
            is Either.Left -> activity.showError(result.i)
        }
    }
}
