/*
 * Holds the values shown for one row of the bill history list.
 */
package app.bill.history

data class BillHistoryListItem(
    val formattedDate: String,
    val formatResource: Int,
    val amount: Double,
    val isSelected: Boolean
)
