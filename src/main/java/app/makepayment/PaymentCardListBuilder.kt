/*
 * Builds the flat list of payment method rows for the selection screen. Saved cards are split by
 * cardType into bank accounts and debit cards. Google Pay shows only when the caller allows it and
 * the user setting enables it, and these section flags reach analytics before any row is built.
 * Sections come in a fixed order (bank, debit, Google Pay), each with a header and dropped
 * entirely when empty, and an add-payment-method row always ends the list.
 */
package app.makepayment

import app.analytics.CollectionUtils
import app.common.ResourceText
import com.solretia.weenergies.models.PaymentCards
import com.wecenergygroup.wps.R

class PaymentCardListBuilder(private val viewModel: PaymentMethodSelectionViewModel) : (PaymentCards, Double, Boolean) -> List<PaymentItem> {

    override fun invoke(paymentCards: PaymentCards, convenienceFee: Double, isGooglePayAllowed: Boolean): List<PaymentItem> {
        // A card whose cardType is null, or is neither bank nor card, lands in neither list and is
        // not shown.
        val bankAccounts = paymentCards.cards.orEmpty().filter { it.cardType?.isBank() == true }
        val debitCards = paymentCards.cards.orEmpty().filter { it.cardType?.isCard() == true }
        val isGooglePayDisplayed = isGooglePayAllowed && viewModel.userSettings.isGooglePayEnabled()

        // This runs on every invoke, so each rebuild of the list reports the options again.
        viewModel.analyticsReporter.updatePaymentOptions(
            hasBankAccounts = bankAccounts.isNotEmpty(),
            hasCards = debitCards.isNotEmpty(),
            hasGooglePay = isGooglePayDisplayed
        )

        return mutableListOf<PaymentItem>().apply {
            // Add Bank Accounts
            addAll(mutableListOf<PaymentItem>().apply {
                if (bankAccounts.isNotEmpty()) {
                    add(BankAccountHeaderItem)
                    addAll(bankAccounts.map { paymentCard ->
                        val nicknameText = paymentCard.nickname?.takeIf { it.isNotEmpty() }?.let { CollectionUtils.toResourceText(it) }
                        // A null or empty nickname leaves nicknameText null, so the title falls
                        // back to this masked text (display name and last four), and the
                        // description, which would repeat it, is hidden.
                        val cardText = ResourceText(
                            R.string.card_number_last_digits,
                            paymentCard.cardType.displayName(),
                            paymentCard.lastFour
                        )
                        // Rows start unselected, and the click action gets the card, the view
                        // model and the full bank list.
                        BankAccountItem(
                            paymentCard.id,
                            title = nicknameText ?: cardText,
                            description = cardText,
                            isDescriptionVisible = nicknameText != null,
                            isSelected = false,
                            onItemClick = BankAccountSelectedAction(paymentCard, viewModel, bankAccounts)
                        )
                    })
                }
            })
            // Add Debit Cards
            addAll(mutableListOf<PaymentItem>().apply {
                if (debitCards.isNotEmpty()) {
                    // Unlike the bank header, this header takes the fee flag and an action
                    // carrying the debit cards and the convenience fee.
                    add(CreditDebitHeaderItem(viewModel.convenienceFeeEnabled, CreditCardPaymentAction(viewModel, debitCards, convenienceFee)))
                    addAll(debitCards.map { paymentCard ->
                        val nicknameText = paymentCard.nickname?.takeIf { it.isNotEmpty() }?.let { ResourceText.ofText(it) }
                        val cardText = ResourceText(
                            R.string.card_number_last_digits,
                            paymentCard.cardType.displayName(),
                            paymentCard.lastFour
                        )
                        // A missing cardholder name becomes an empty string, and every debit row
                        // gets the same convenienceFee.
                        CreditDebitCardItem(
                            paymentCard.id,
                            title = nicknameText ?: cardText,
                            description = cardText,
                            isDescriptionVisible = nicknameText != null,
                            cardholderName = paymentCard.cardholderName.orEmpty(),
                            convenienceFee = convenienceFee,
                            convenienceFeeEnabled = viewModel.convenienceFeeEnabled,
                            isSelected = false,
                            onItemClick = BankAccountFeeSelectedAction(paymentCard, viewModel, debitCards, convenienceFee)
                        )
                    })
                }
            })
            // Add Google Pay
            addAll(mutableListOf<PaymentItem>().apply {
                // When shown, the Google Pay section holds its header and exactly one row.
                if (isGooglePayDisplayed) {
                    add(GooglePayHeaderItem(
                        viewModel.convenienceFeeEnabled,
                        GooglePaySelectAction(viewModel, isGooglePayDisplayed, convenienceFee)
                    ))
                    // Google Pay has no card id, so it uses a fixed one
                    add(GooglePayItem(
                        "-35000",
                        title = ResourceText(R.string.card_header_google_pay),
                        isSelected = false,
                        convenienceFee = convenienceFee,
                        convenienceFeeEnabled = viewModel.convenienceFeeEnabled,
                        onItemClick = ConvenienceFeeResetAction(viewModel, isGooglePayDisplayed, convenienceFee)
                    ))
                }
            })
            // This row is added outside every condition, so the list is never empty: with no cards
            // and no Google Pay it holds only this button, whose action gets all the section
            // inputs.
            add(AddButtonItem(
                ResetSelectionAction(viewModel, bankAccounts, debitCards, convenienceFee, isGooglePayDisplayed),
                ResourceText(R.string.add_payment_method)
            ))
        }
    }
}
