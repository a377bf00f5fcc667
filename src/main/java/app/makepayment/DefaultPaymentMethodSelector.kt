package app.makepayment

import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentMethodType

class DefaultPaymentMethodSelector(private val viewModel: MakePaymentViewModel)
    : (PaymentMethod?, PaymentCards, Boolean) -> String? {

    /**
     * Returns the id of the payment method to initialize the payment card data with, or null.
     * This only applies when there is no [lastPaymentMethod] and is based on the types of the payment methods
     * in [paymentCards]: for users that are not preferred and whose payment methods all have the same type,
     * this is the bank account with the highest id or the first card.
     * Preferred users without payment methods get "-35000" when [isSecured] is set.
     */
    override fun invoke(lastPaymentMethod: PaymentMethod?, paymentCards: PaymentCards, isSecured: Boolean): String? {
        // A null cards list gives null, and so does a non-null lastPaymentMethod.
        return paymentCards.cards?.let { paymentMethods ->

            when(lastPaymentMethod) {
                null -> {

                    val isPreferredUser: Boolean = viewModel.userSettings.isPreferredUser
                    when {

                        !paymentMethods.isEmpty() && !isPreferredUser -> {

                            // Group cards by their types
                            val paymentMethodTypes: Map<PaymentMethodType?, List<PaymentMethod>> = paymentMethods
                                .groupBy(PaymentMethodTypeMapper)

                            val firstPaymentMethod = paymentMethods.first()
                            val hasOnlyOneTypeOfPayment = paymentMethodTypes.size == 1
                            val cardType = firstPaymentMethod.cardType
                            // With only one type, the first method stands for all of them.
                            val containsBankAccount = firstPaymentMethod.cardType?.type == PaymentMethodType.BANK

                            when {
                                hasOnlyOneTypeOfPayment && containsBankAccount -> {
                                    // Ids are compared as numbers, so "12" beats "9". A
                                    // non-numeric id makes toLong() throw NumberFormatException.
                                    paymentMethods.maxBy { it.id.toLong() }?.id
                                }
                                hasOnlyOneTypeOfPayment && cardType?.type == PaymentMethodType.CARD -> {
                                    firstPaymentMethod.id
                                }
                                else -> {
                                    // Mixed types, or a single null type, give no default.
                                    null
                                }
                            }
                        }
                        paymentMethods.isEmpty() && isSecured && isPreferredUser -> {
                            "-35000"
                        }
                        else -> {
                            null
                        }
                    }
                }
                else -> {
                    null
                }
            }
        }
    }
}
