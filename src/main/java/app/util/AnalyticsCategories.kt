package app.util

import app.common.ResourceText
import com.solretia.weenergies.models.NotificationType

/** The settings section a notification type is reported under: billing, usage, outages or news. */
fun NotificationType.toAnalyticsCategory(): ResourceText = ResourceText.ofText(
    when (this) {
        NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT, NotificationType.SCHEDULED_USAGE_SUMMARY -> "Usage"
        NotificationType.OUTAGE_ALERT -> "Outages"
        NotificationType.NEWS_UPDATES -> "News and updates"
        else -> "Billing and payments"
    }
)
