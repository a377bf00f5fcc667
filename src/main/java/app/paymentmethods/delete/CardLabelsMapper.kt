/*
 * Builds the delete dialog's nickname and prompt labels from a payment method. A non-null,
 * non-empty nickname is used as it is. Otherwise the default bank label is used when
 * cardType?.isBank is true, and the card label when it is false or cardType is null. For example,
 * an empty nickname on a bank type gives the bank default nickname and the bank prompt.
 */
package app.paymentmethods.delete

import app.common.toResourceText
import app.common.ResourceText
import com.solretia.weenergies.models.PaymentMethod
import com.wecenergygroup.wps.R

object CardLabelsMapper : Function1<PaymentMethod, Pair<ResourceText, ResourceText>> {
    override fun invoke(t: PaymentMethod): Pair<ResourceText, ResourceText> {
        val cardNickname = when (t.nickname?.isNotEmpty()) {
            true -> t.nickname!!.toResourceText()
            else -> when (t.cardType?.isBank) {
                true -> ResourceText(R.string.delete_bank_account_nickname_default)
                else -> ResourceText(R.string.delete_card_nickname_default)
            }
        }
        // Only isBank == true selects the bank prompt; false or null falls to the card prompt.
        val dialogPrompt = when (t.cardType?.isBank) {
            true -> ResourceText(R.string.delete_bank_account_prompt)
            else -> ResourceText(R.string.delete_card_prompt)
        }
        return cardNickname to dialogPrompt
    }
}
