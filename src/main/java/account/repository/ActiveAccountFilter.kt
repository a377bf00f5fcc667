/*
 * Returns true for an account only when it is not gas-only and countNotificationContacts finds 0
 * matches for the OUTAGE_ALERT predicate in its preferences.
 */
package account.repository

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType

object ActiveAccountFilter : (Pair<Account, List<AccountPreference>>) -> Boolean {

	private object OutageAlertPredicate : (AccountPreference) -> Boolean {
		override fun invoke(p: AccountPreference): Boolean {
			return p.type == NotificationType.OUTAGE_ALERT 
		}
	}

	override fun invoke(accountAndPrefs: Pair<Account, List<AccountPreference>>) =
			accountAndPrefs
				.let {
					!it.first.isGasOnly && it.second.countNotificationContacts(OutageAlertPredicate) == 0
				}

}
