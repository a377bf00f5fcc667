/*
 * Maps an ApigeeError to an ErrorType. Only Credit_BrandNotAccepted gets a specific error, and
 * every other value becomes GeneralError.
 */
package app.paymentmethods

import app.account.domain.ApigeeError
import app.base.ErrorType

class CardBrandResolver(private val resultMapper: PaymentMethodResultMapper) : (ApigeeError) -> ErrorType {
    override fun invoke(it: ApigeeError) = when (it) {
        ApigeeError.Credit_BrandNotAccepted -> {
            // Reaches the brand through the CardSaveMapper behind resultMapper; the !! throws if
            // that card is null.
            ErrorType.AddCardUnacceptableBrand(resultMapper.parent.source.card!!.brand)
        }
        else -> ErrorType.GeneralError
    }
}
