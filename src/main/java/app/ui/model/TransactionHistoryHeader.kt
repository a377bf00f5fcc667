/*
 * Section header in the transaction history list, keyed by id and titled by a string resource.
 */
package app.ui.model

data class TransactionHistoryHeader(
    override val id: String,
    val titleResourceId: Int
) : IdentifiedListItem(id)
