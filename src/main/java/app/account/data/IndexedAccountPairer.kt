/*
 * Joins an index and an account into a Pair, for indexedPair in selectedAccountIndexedBill.
 */
package app.account.data

import com.solretia.weenergies.models.Account

internal object IndexedAccountPairer : (Int, Account) -> Pair<Int, Account> {
	override fun invoke(index: Int, account: Account) = index to account
}
