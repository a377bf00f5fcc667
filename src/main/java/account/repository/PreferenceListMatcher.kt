package account.repository

import com.solretia.weenergies.models.AccountPreference

/** Whether the preferences that meet the filter's predicate have no notification contacts. */
class PreferenceListMatcher(private val filter: AccountPreferenceFilter.PreferenceFilterFunction) :
        (List<AccountPreference>) -> Boolean {
    override fun invoke(preferences: List<AccountPreference>): Boolean =
        preferences.countNotificationContacts(filter.predicate) == 0
}
