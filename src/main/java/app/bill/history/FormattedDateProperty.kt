/*
 * Exposes the formattedDate getter as a reusable function value.
 */
package app.bill.history

internal object FormattedDateProperty {
    val get = BillHistoryListItem::formattedDate
}
