/*
 * Holds the values describing a payment; every field has a default, so an instance can be built
 * with only the known fields set and the rest changed later through copy.
 */
package app.makepayment

import app.common.ResourceText
import com.solretia.weenergies.models.CardType

data class PaymentParameters(
    val totalPaymentAmount: String = "",
    val paymentAmountType: PaymentAmountType = PaymentAmountType.AMOUNT_DUE,
    val paidToAccount: String = "",
    val convenienceFee: String = "",
    val cardType: CardType? = null,
    val methodNumber: ResourceText = ResourceText.EMPTY,
    val paymentDate: String = "",
    val paymentMethodName: String = "",
    val transactionId: String = "",
    val showBillDuePreferenceToggle: Boolean = false,
    val premiseType: String = ""
)
