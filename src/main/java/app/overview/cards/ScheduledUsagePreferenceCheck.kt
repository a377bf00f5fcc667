/*
 * Converts a contextual card state to its UI state, marking it opted in when the account has a
 * scheduled usage summary preference.
 */
package app.overview.cards

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContextualCardState
import com.solretia.weenergies.models.NotificationType

object ScheduledUsagePreferenceCheck: Function2<ContextualCardState, List<AccountPreference>, VisibleContextualCardUi> {
    override fun invoke(
        contextualCardState: ContextualCardState,
        selectedAccountPreferences: List<AccountPreference>
    ) = when {
        selectedAccountPreferences.isEmpty() -> contextualCardState.toUiState(isOptedIn = false)
        else -> {
            // True if at least one preference has type SCHEDULED_USAGE_SUMMARY; for example, a
            // list holding that type and any other type gives isOptedIn = true.
            val isOptedIn = selectedAccountPreferences.any {
                (it.type == NotificationType.SCHEDULED_USAGE_SUMMARY)
            }
            contextualCardState.toUiState(isOptedIn = isOptedIn)
        }
    }
}
