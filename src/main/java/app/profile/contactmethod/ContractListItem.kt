/*
 * Holds one contract row's display values, with the account number already formatted.
 */
package app.profile.contactmethod

data class ContractListItem(
    val customerId: String,
    val contractNickName: String,
    val contractAddress: String,
    val accountNumber: String
)
