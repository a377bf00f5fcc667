package account.repository

import com.solretia.weenergies.models.AccountPreference

/** How many notification contacts the preferences that meet [predicate] have in all. */
fun List<AccountPreference>.countNotificationContacts(predicate: (AccountPreference) -> Boolean): Int =
    filter(predicate).sumOf { it.contacts.orEmpty().size }
