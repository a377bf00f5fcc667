package account.repository

import com.solretia.weenergies.models.PaymentSpecifications

/** The bank account payment limit; 0 without specifications. */
object AchLimitValueMapper : (PaymentSpecifications?) -> Double {
    override fun invoke(specifications: PaymentSpecifications?): Double = specifications?.achLimit ?: 0.0
}

/** The card payment limit; 0 without specifications. */
object CardLimitValueMapper : (PaymentSpecifications?) -> Double {
    override fun invoke(specifications: PaymentSpecifications?): Double = specifications?.cardLimit ?: 0.0
}
