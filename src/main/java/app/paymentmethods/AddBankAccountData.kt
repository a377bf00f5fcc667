/*
 * Holds the four inputs passed to addAchAccount when adding a bank account.
 */
package app.paymentmethods

data class AddBankAccountData(
        val bankAccountType: BankAccountType,
        val routingNumber: String,
        val accountNumber: String,
        val bankNickname: String
)
