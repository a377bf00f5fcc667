/*
 * Returns the accountKey string of an AccountKey, for use as a mapping function.
 */
package app.account.data

import com.solretia.weenergies.models.AccountKey

internal object AccountKeyIdExtractor : (AccountKey) -> String {
	override fun invoke(account: AccountKey) = account.accountKey
}
