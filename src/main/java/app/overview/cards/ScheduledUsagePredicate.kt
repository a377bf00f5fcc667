/*
 * Returns true when at least one preference has the type SCHEDULED_USAGE_SUMMARY.
 */
package app.overview.cards

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType

internal object ScheduledUsagePredicate : (List<AccountPreference>) -> Boolean {
    override fun invoke(preferences: List<AccountPreference>): Boolean {
        // An empty list gives false here, which is also what any would return for it, so both
        // paths agree.
        return if (preferences.isEmpty ()) {
            false
        } else {
            preferences.any ( { it.type == NotificationType.SCHEDULED_USAGE_SUMMARY })
        }
    }
}
