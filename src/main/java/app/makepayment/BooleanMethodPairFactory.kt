/*
 * Pairs a Boolean with a PaymentMethod, keeping argument order, for use as a two-argument
 * combiner.
 */
package app.makepayment

import com.solretia.weenergies.models.PaymentMethod

object BooleanMethodPairFactory : Function2<Boolean, PaymentMethod, Pair<Boolean, PaymentMethod>> {
    override fun invoke(p1: Boolean, p2: PaymentMethod): Pair<Boolean, PaymentMethod> {
        return Pair(p1, p2)
    }
}
