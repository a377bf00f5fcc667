/*
 * Ordered steps of the add-bank-account flow; BankAccountViewModel.goToPage depends on this
 * ordinal order.
 */
package app.paymentmethods

enum class BankAccountPage {
    ACCOUNT_TYPE, ROUTING_NUMBER, ACCOUNT_NUMBER, BANK_NAME
}
