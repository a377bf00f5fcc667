/*
 * Linked autopay bank account with a derived last-four suffix.
 */
package com.solretia.weenergies.models

data class AutopayBankAccount (
    val id: String,
    val accountNickname: String?,
    val accountType: CardType,
    val accountNumber: String,
    val routingNumber: String
)
{
    /**
     * Set at construction: 123456789 gives 6789, and a number under four characters stays whole.
     */
    val accountLastFour: String = accountNumber.takeLast(4)
}
