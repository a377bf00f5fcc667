/*
 * The two payment method kinds; PaymentMethodsStateHandler uses them to pick which delete screen
 * to open.
 */
package app.paymentmethods

enum class PaymentMethodType2 {
    CARD, BANK
}
