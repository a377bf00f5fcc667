/*
 * Sealed base for payment list rows, each exposing an id and a row type.
 */
package app.makepayment

sealed class PaymentItem {
    abstract val id: String
    abstract val type: PaymentRowType
}
