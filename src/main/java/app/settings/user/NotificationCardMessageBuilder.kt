/*
 * Picks the notification settings card message from two facts: whether the account is gas-only,
 * and whether its preferences include a scheduled usage summary.
 */
package app.settings.user

import app.common.ResourceText
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType
import com.wecenergygroup.wps.R

internal object NotificationCardMessageBuilder : (Account, List<AccountPreference>) -> ResourceText {
    override operator fun invoke(
        selectedAccount: Account,
        selectedAccountPreferences: List<AccountPreference>
    ): ResourceText {
        // True when any preference has SCHEDULED_USAGE_SUMMARY; an empty list gives false.
        val isSmart = selectedAccountPreferences.any {
            it.type == NotificationType.SCHEDULED_USAGE_SUMMARY
        }

        // The branches are checked in order. The else branch is reached only by an account that is
        // not gas-only and has a summary preference, and that account gets the plain card message.
        return when {
            selectedAccount.isGasOnly && isSmart ->
                ResourceText(R.string.settings_notification_settings_card_message_gas_only_smart)

            selectedAccount.isGasOnly && isSmart.not() ->
                ResourceText(R.string.settings_notification_settings_card_message_gas_only_traditional)

            selectedAccount.isGasOnly.not() && isSmart.not() ->
                ResourceText(R.string.settings_notification_settings_card_message_traditional)

            else -> ResourceText(R.string.settings_notification_settings_card_message)
        }
    }
}
