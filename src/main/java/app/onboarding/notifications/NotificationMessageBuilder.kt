/*
 * Chooses the start message for notification settings from the account count and meter type,
 * checking three cases in order. It returns empty text when isClickable is true. Above five
 * accounts it returns a fixed many-accounts message that embeds the company_url string, and
 * otherwise it returns a plural message keyed on the count.
 */
package app.onboarding.notifications

import com.solretia.weenergies.models.MeterType
import com.wecenergygroup.wps.R
import app.common.ResourceText

class NotificationMessageBuilder(private val viewModel: NotificationSettingsViewModel) : ((Int, MeterType) -> ResourceText)  {

    override fun invoke(accountCount: Int, meterType: MeterType): ResourceText {
        // The test is strictly above five: 5 accounts still take the plural branch, while 6 take
        // the many-accounts text.
        val manyAccounts = accountCount > 5

        return if (viewModel.remoteConfig.isClickable()) {
            ResourceText.EMPTY
        } else if (manyAccounts) {
            return when (meterType) {
                MeterType.TRADITIONAL -> ResourceText(R.string.notification_settings_start_message_many_accounts_traditional, ResourceText(R.string.company_url))
                MeterType.SMART -> ResourceText(R.string.notification_settings_start_message_many_accounts_smart, ResourceText(R.string.company_url))
            }
        } else {
            return when (meterType) {
                MeterType.TRADITIONAL -> ResourceText.ofPlural(R.plurals.notification_settings_start_message_traditional, accountCount)
                MeterType.SMART -> ResourceText.ofPlural(R.plurals.notification_settings_start_message_smart, accountCount)
            }
        }
    }
}
