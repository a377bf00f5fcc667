/*
 * Builds PaymentSpecifications from a map keyed "limit", "ach_limit" and "11"; if any of these
 * keys is missing, !! throws a NullPointerException.
 */
package account.repository

import com.solretia.weenergies.models.PaymentSpecifications

internal object PaymentSpecificationsMapper : (Map<String, Double>) -> PaymentSpecifications {

    override fun invoke(map: Map<String, Double>): PaymentSpecifications = with(map) {
        PaymentSpecifications(
            cardLimit = map["limit"]!!,
            achLimit = map["ach_limit"]!!,
            convenienceFee = map["11"]!!
        )
    }
}
