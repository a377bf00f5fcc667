package app.paymentmethods.delete

import app.common.ResourceText

/**
 * Values a bank-account delete screen shows, including whether the bank name appears.
 */
data class DeleteBankAccountViewParameters(
    val accountNumber: ResourceText,
    val bankName: String,
    val bankNameVisible: Boolean
)
