/*
 * Returns true only when the account is not gas-only, the outage is an unresolved ReportedOutage
 * or a RecentlyReportedOutage, and no outage alert contact matches this device or any non-push
 * channel.
 */
package app.outage.report

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.Outage
import com.solretia.weenergies.models.RecentlyReportedOutage
import com.solretia.weenergies.models.ReportedOutage
import com.solretia.weenergies.models.ResolvedExternallyReportedOutage
import com.solretia.weenergies.models.ResolvedUserReportedOutage

object PushNotificationFilter : (
    Outage,
    List<AccountPreference>,
    Account,
    String,
) -> Boolean {
    override fun invoke(
        outage: Outage,
        prefList: List<AccountPreference>,
        account: Account,
        pushToken: String,
    ): Boolean {
        // find gives null when there is no OUTAGE_ALERT preference, when its contacts are null, or
        // when no contact is non-push or a push contact equal to pushToken ignoring case. For
        // example, one non-push contact makes the result false.
        return (prefList.firstOrNull { it.type == NotificationType.OUTAGE_ALERT })?.contacts?.find {
            (it.channel == NotificationChannel.PUSH && it.contactText.equals(pushToken, true)) ||
                    (it.channel != NotificationChannel.PUSH)
        } == null && ((outage !is ResolvedUserReportedOutage
                && outage !is ResolvedExternallyReportedOutage
                && outage is ReportedOutage)
                || (outage is RecentlyReportedOutage))
                && !account.isGasOnly
    }
}
