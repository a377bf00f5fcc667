/*
 * Singleton header row above the Google Pay entry, drawn by the shared header holder.
 */
package app.paymentmethods.viewmodel

object GooglePayHeaderItem : PaymentListItem()
