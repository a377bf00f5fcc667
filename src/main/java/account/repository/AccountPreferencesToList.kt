/*
 * Extracts the preference list from an AccountPreferences wrapper, giving an empty list instead of
 * null when items is absent.
 */
package account.repository

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.AccountPreferences

object AccountPreferencesToList : (AccountPreferences) -> List<AccountPreference> {
    override fun invoke(it: AccountPreferences): List<AccountPreference> {
        return it.items.orEmpty()
    }

}
