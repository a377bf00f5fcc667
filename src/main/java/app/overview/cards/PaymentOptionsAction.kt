/*
 * ClearPaymentOptionsAction and HidePaymentOptionsAction extend this sealed base as data-free
 * objects.
 */
package app.overview.cards

sealed class PaymentOptionsAction
