/*
 * Builds the notification prompt parameters for one account. The body text is picked from four
 * strings using two flags, and it is formatted with the short company name. The illustration and
 * button texts are fixed, all three headers are hidden, and the secondary button is shown.
 */
package app.onboarding.notifications

import android.view.View
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.wecenergygroup.wps.R
import app.common.ResourceText

object NotificationPromptFactory : (Account,
        List<AccountPreference>
        ) -> PromptScreenViewDecorator.Parameters {
    override fun invoke(
        account: Account,
        primaryAccountPreferences: List<AccountPreference>
    ): PromptScreenViewDecorator.Parameters {
        // Only a SCHEDULED_USAGE_SUMMARY preference matters; an empty list gives false, which
        // selects a non-additional string.
        val hasSummary = primaryAccountPreferences.any { preference ->
            preference.type == NotificationType.SCHEDULED_USAGE_SUMMARY
        }

        // Holds isGasOnly; when true, the without_outage strings are chosen.
        val afterPaperless = account.isGasOnly

        // For example, a gas-only account with a summary preference gets
        // additional_push_without_outage, and an account that is not gas-only and has no summary
        // gets push_with_outage.
        val msg = if (afterPaperless && hasSummary) {

            R.string.notification_settings_general_message_additional_push_without_outage

        } else if (afterPaperless && !hasSummary) {

            R.string.notification_settings_general_message_push_without_outage

        } else if (!afterPaperless && hasSummary) {

            R.string.notification_settings_general_message_additional_push_with_outage

        } else  {

            R.string.notification_settings_general_message_push_with_outage
        }

        // The short company name is nested as the format argument of the chosen message.
        val msgText = ResourceText(msg, ResourceText(R.string.company_name_short))
        return PromptScreenViewDecorator.Parameters(
            bodyTextResource = msgText,
            illustrationId = R.drawable.ic_notification_prompt,
            headerVisibility = View.GONE,
            largeHeaderVisibility = View.GONE,
            smallHeaderVisibility = View.GONE,
            secondaryButtonVisibility = View.VISIBLE,
            secondaryButtonTextId = R.string.notification_settings_cta_negative,
            primaryButtonTextId = R.string.notification_settings_general_cta_positive
        )
    }
}
