package app.makepayment

import com.solretia.weenergies.models.PaymentMethod

/**
 * Pairs whether there is a method to choose from (Google Pay can be offered, or the user has a
 * method) with the chosen method; with nothing to choose, the user is sent to add a method.
 */
object PaymentMethodSelectionCombiner : (Boolean, PaymentMethod?) -> Pair<Boolean, PaymentMethod?> {
    override fun invoke(isGooglePayAvailable: Boolean, paymentMethod: PaymentMethod?): Pair<Boolean, PaymentMethod?> =
        Pair(isGooglePayAvailable || paymentMethod != null, paymentMethod)
}
