/*
 * Singleton footer row that FooterItemMapper appends after each row it receives.
 */
package app.paymentmethods.viewmodel

object FooterItem : PaymentListItem()
