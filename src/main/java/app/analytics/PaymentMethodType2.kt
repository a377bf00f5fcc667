/*
 * Three payment method kinds; BANK's value is "ACH", not "Bank".
 */
package app.analytics

enum class PaymentMethodType2(val value: String) {
    BANK("ACH"),
    CARD("Card"),
    GOOGLE_PAY("Google Pay")
}
