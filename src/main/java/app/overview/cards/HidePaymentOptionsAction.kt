/*
 * Another data-free singleton case of the sealed PaymentOptionsAction.
 */
package app.overview.cards

internal object HidePaymentOptionsAction : PaymentOptionsAction()
