package account.repository

import com.solretia.weenergies.models.PaymentSpecifications

internal object PaymentSpecificationsMapper : (Map<String, Double>) -> PaymentSpecifications {

    /**
     * Each !! throws NullPointerException when its key is missing from the map.
     */
    override fun invoke(map: Map<String, Double>): PaymentSpecifications = with(map) {
        PaymentSpecifications(
            maximumOneTimePaymentAmount = map["limit"]!!,
            maximumAutomaticPaymentAmount = map["ach_limit"]!!,
            maximumCardPaymentAmount = map["11"]!!
        )
    }
}
