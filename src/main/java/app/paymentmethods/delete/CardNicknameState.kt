/*
 * Derives the nickname label and its visibility: a null nickname gives an empty, hidden label, and
 * any non-empty nickname is shown as it is.
 */
package app.paymentmethods.delete

import com.solretia.weenergies.models.PaymentMethod

object CardNicknameState : Function1<PaymentMethod, DeletePaymentMethodNicknameParameters> {
    override fun invoke(t: PaymentMethod): DeletePaymentMethodNicknameParameters {
        val label = t.nickname ?: ""

        val visible = t.nickname.isNullOrEmpty().not()

        return DeletePaymentMethodNicknameParameters(label, visible)
    }
}
