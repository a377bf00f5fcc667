/*
 * Sorts the method whose id equals preferredId first: false orders before true, so the match
 * compares smaller, and all other pairs tie.
 */
package app.paymentmethods.viewmodel

import com.solretia.weenergies.models.PaymentMethod

class PreferredCardComparator(
        private val preferredId: String?
) : Comparator<PaymentMethod> {

    override fun compare(o1: PaymentMethod, o2: PaymentMethod): Int {
        return (o1.id != preferredId).compareTo(o2.id != preferredId)
    }
}
