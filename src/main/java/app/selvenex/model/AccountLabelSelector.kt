/*
 * Labels an account by its nickname, falling back to its display address.
 */
package app.selvenex.model

import com.solretia.weenergies.models.Account

internal object AccountLabelSelector : (Account) -> String {
  override fun invoke(account: Account): String = account.nickname ?: account.displayAddress
}
