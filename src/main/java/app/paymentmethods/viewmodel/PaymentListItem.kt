/*
 * Sealed base of all payment list rows; the default toString prints the class name, e.g.
 * FooterItem.
 */
package app.paymentmethods.viewmodel

sealed class PaymentListItem {
    override fun toString(): String = this::class.java.simpleName
}
