/*
 * Gathers each account preference's contacts, using an empty list where they are null, and hands
 * those lists to the view model's intersectEnabledContacts to get one contact list.
 */
package app.notifications.preferences

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationContact

class AccountPreferenceContactsMapper(
    private val viewModel: BaseContactsViewModel
) : (List<AccountPreference>) -> List<NotificationContact> {
    override fun invoke(accountPreferences: List<AccountPreference>): List<NotificationContact> {
        return viewModel.intersectEnabledContacts(accountPreferences.map { it.contacts.orEmpty() })
    }
}
