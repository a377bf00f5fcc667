/*
 * Holds the data for an automatic-payment card: the amount, a title resource id, the bank account
 * description and number, and the cancel button text. Two flags control whether the bank account
 * details and the cancel button are shown. The amount also serves as the TitledText text. Equality
 * and hashing use every constructor property, so a change to any text or flag makes two cards
 * unequal.
 */
package app.ui.model

import app.common.ResourceText

class AutomaticPaymentCard(
    val amount: ResourceText,
    val titleId: Int,
    val showBankAccountDetails: Boolean,
    val accountDescription: ResourceText,
    val accountNumber: ResourceText,
    val buttonCancel: ResourceText,
    val showCancelButton: Boolean
) : TitledText(text = amount) {

    override val text: ResourceText
        get() = amount

    /**
     * Compares all seven properties in declaration order and returns false at the first one that
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutomaticPaymentCard) return false

        if (amount != other.amount) return false
        if (titleId != other.titleId) return false
        if (showBankAccountDetails != other.showBankAccountDetails) return false
        if (accountDescription != other.accountDescription) return false
        if (accountNumber != other.accountNumber) return false
        if (buttonCancel != other.buttonCancel) return false
        if (showCancelButton != other.showCancelButton) return false

        return true
    }

    /**
     * Each Boolean counts as 1 when true and 0 when false, so flipping showCancelButton alone
     * changes the hash by exactly 1.
     */
    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + titleId
        result = 31 * result + (if (showBankAccountDetails) 1 else 0)
        result = 31 * result + accountDescription.hashCode()
        result = 31 * result + accountNumber.hashCode()
        result = 31 * result + buttonCancel.hashCode()
        result = 31 * result + (if (showCancelButton) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AutomaticPaymentCard(amount=$amount, titleId=$titleId, showBankAccountDetails=$showBankAccountDetails, accountDescription=$accountDescription, accountNumber=$accountNumber, buttonCancel=$buttonCancel, showCancelButton=$showCancelButton)"
    }
}
