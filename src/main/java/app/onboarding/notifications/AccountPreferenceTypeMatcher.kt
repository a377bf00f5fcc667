/*
 * Function that reports whether an AccountPreference's type equals the notificationType of the
 * NotificationTypeFilter it was built with.
 */
package app.onboarding.notifications

import com.solretia.weenergies.models.AccountPreference

class AccountPreferenceTypeMatcher(
    private val filter: NotificationTypeFilter<*>
) : (AccountPreference) -> Boolean {

    override operator fun invoke(preference: AccountPreference): Boolean {
        return preference.type == filter.notificationType
    }

}
