/*
 * Three groupings of payment methods: bank, credit and Google Pay.
 */
package app.paymentmethods.viewmodel

enum class PaymentMethodCategory {
    BANK,
    CREDIT,
    GOOGLEPAY,
}
