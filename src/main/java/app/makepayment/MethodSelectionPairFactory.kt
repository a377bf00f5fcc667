/*
 * Pairs the Google Pay visibility flag with a payment method, flag first.
 */
package app.makepayment

import com.solretia.weenergies.models.PaymentMethod

val methodSelectionPairFactory: (Boolean, PaymentMethod) -> Pair<Boolean, PaymentMethod> =
    { isGooglePayVisible, paymentMethod -> Pair(isGooglePayVisible, paymentMethod) }
