/*
 * Gives the adapter each list item's id as the key for telling items apart.
 */
package app.paymenthistory.presentation

import app.ui.model.IdentifiedListItem

object TransactionIdProperty : (IdentifiedListItem) -> String {
    override fun invoke(p1: IdentifiedListItem) = p1.id
}
