/*
 * True only for an account whose lastBill is null.
 */
package app.overview.cards

import com.solretia.weenergies.models.Account

object HasNoBillPredicate : Function1<Account, Boolean> {
  override fun invoke(it: Account): Boolean = it.lastBill == null
}
