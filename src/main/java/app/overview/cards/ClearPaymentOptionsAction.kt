/*
 * A stateless singleton case of PaymentOptionsAction with no data.
 */
package app.overview.cards

internal object ClearPaymentOptionsAction : PaymentOptionsAction()
