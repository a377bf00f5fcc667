/*
 * Turns one PaymentMethod into its display rows. It first builds a single row from the method's
 * type, then lets the injected flatMapper decide what follows that row, such as a footer or an
 * expired marker. Cards and bank accounts follow the same nickname rule, and both get an
 * accessibility description built from the last four digits. The Google Pay row ignores the
 * method's own fields.
 */
package app.paymentmethods.viewmodel

import app.common.ResourceText
import app.ui.model.CardBrand
import app.analytics.toBankAccountType
import app.analytics.toCardBrand
import app.common.toResourceText
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentMethodType
import com.wecenergygroup.wps.R

class PaymentListItemMapper(
        private val flatMapper: (PaymentMethod, PaymentListItem) -> Sequence<PaymentListItem>
): (PaymentMethod) -> Sequence<PaymentListItem> {

    // Without a nickname the masked number becomes the title and the number line stays empty.
    override fun invoke(paymentCard: PaymentMethod): Sequence<PaymentListItem> {
        // Branches on cardType?.type, which is null when either cardType or its type is missing;
        // in that case no row is built.
        val uiItem = when(paymentCard.cardType?.type) {
            PaymentMethodType.CARD -> {
                val cardBrand = paymentCard.cardType.toCardBrand()
                // Example: a card nicknamed Travel shows Travel as its title and the brand plus
                // number as its second line. With a blank nickname the two swap and the second
                // line is EMPTY. The visible text uses number, while the content description uses
                // lastFour.
                CreditCardItem(
                        nickName = paymentCard.nickname.orEmpty().let { if (it.isNotEmpty()) ResourceText.ofText(it) else ResourceText(R.string.card_number_last_digits, cardBrand.description.toResourceText(), paymentCard.number) },
                        number = paymentCard.nickname.orEmpty().let { if (it.isNotEmpty()) ResourceText(R.string.card_number_last_digits, cardBrand.description.toResourceText(), paymentCard.number) else ResourceText.EMPTY },
                        type = cardBrand,
                        showExpired = paymentCard.isCanceled,
                        ownerName = paymentCard.cardholderName.orEmpty(),
                        id = paymentCard.id,
                        contentDescription = ResourceText( R.string.accessibility_button_wrapper, ResourceText(R.string.card_number_last_digits_content_description, cardBrand.description.toResourceText(), paymentCard.lastFour) )
                )
            }
            PaymentMethodType.BANK -> {
                val bankAccountType = paymentCard.cardType.toBankAccountType()
                // Same layout as for cards, except that the account type's description resource
                // and lastFour fill both the title and the second line.
                BankAccountItem(
                        nickname = paymentCard.nickname.orEmpty().let { if (it.isNotEmpty()) ResourceText.ofText(it) else ResourceText(R.string.card_number_last_digits, ResourceText(bankAccountType.descriptionRes), paymentCard.lastFour) },
                        number = paymentCard.nickname.orEmpty().let { if (it.isNotEmpty()) ResourceText(R.string.card_number_last_digits, ResourceText(bankAccountType.descriptionRes), paymentCard.lastFour) else ResourceText.EMPTY },
                        type = bankAccountType,
                        id = paymentCard.id,
                        contentDescription = ResourceText( R.string.accessibility_button_wrapper, ResourceText(R.string.card_number_last_digits_content_description, ResourceText(bankAccountType.descriptionRes), paymentCard.lastFour) )
                )
            }
            // The id is the fixed string -35000 rather than the method's id, so this row's adapter
            // key is always GooglePayItem.-35000.
            PaymentMethodType.GOOGLE -> GooglePayItem(
                    id = "-35000",
                    type = CardBrand.GOOGLE_PAY,
                    title = ResourceText(R.string.card_header_google_pay)
            )
            null -> null
        }
        // Only a row that was built reaches flatMapper. A method with no type returns an empty
        // sequence and so adds nothing to the list.
        return uiItem?.let { this.flatMapper(paymentCard, uiItem) } ?: emptySequence<PaymentListItem>()
    }
}
