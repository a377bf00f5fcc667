/*
 * Maps a PaymentMethod to card delete screen parameters, choosing the card image from cardType and
 * formatting the number through a string resource. Missing zip code or holder name become empty
 * text.
 */
package app.paymentmethods.delete

import app.analytics.cardImageFor
import app.common.ResourceText
import com.solretia.weenergies.models.PaymentMethod
import com.wecenergygroup.wps.R

object DeleteCardViewParametersMapper : (PaymentMethod) -> DeleteCardViewParameters {
    override fun invoke(paymentMethod: PaymentMethod): DeleteCardViewParameters =
        DeleteCardViewParameters(
            cardImageId = paymentMethod.cardType.cardImageFor.imageId,
            cardNumber = ResourceText(R.string.card_detail_format_number, paymentMethod.number),
            cardExpiration = (paymentMethod.expirationMonth ?: 0) to (paymentMethod.expirationYear?.rem(100) ?: 0),
            cardZipCode = paymentMethod.zipCode.orEmpty(),
            cardHolderName = paymentMethod.cardholderName.orEmpty()
        )
}
