/*
 * One row in the transaction history list, with formatted date, amount and type texts, plus flags
 * for autopay, cancellability and whether a transaction id exists.
 */
package app.ui.model

import app.common.ResourceText

data class TransactionHistoryTransaction(
        override val id: String,
        val formattedDate: String,
        val amount: ResourceText,
        val isAutoPayEnabled: Boolean,
        val isCancellable: Boolean,
        val hasTransactionId: Boolean,
        val type: ResourceText
): IdentifiedListItem(id)
