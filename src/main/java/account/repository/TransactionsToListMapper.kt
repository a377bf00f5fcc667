/*
 * Turns a Transactions model into a plain list, giving an empty list when its transactions field
 * is null.
 */
package account.repository

import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.Transactions
import kotlin.Function1

object TransactionsToListMapper : Function1<Transactions, List<Transaction>> {
  override fun invoke(transactions: Transactions): List<Transaction> {
    return transactions.transactions?.toList() ?: emptyList()
  }
}
