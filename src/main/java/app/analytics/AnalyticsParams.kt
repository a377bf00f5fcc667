package app.analytics

import app.util.toAnalyticsCategory
import app.common.ResourceText
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType
import com.wecenergygroup.wps.R

/**
 * Analytics parameters take no Boolean, so a flag is sent as 1 or 0.
 */
fun ParametersBuilder.putFlag(key: String, value: Boolean) = param(key, if (value) 1L else 0L)

/**
 * The name of a notification type as the analytics events report it.
 */
fun NotificationType.toStringResource(): ResourceText = ResourceText.ofText(
    when (this) {
        NotificationType.APP_REMINDER -> "App Reminder"
        NotificationType.BILL_READY -> "Bill Ready"
        NotificationType.BILL_DUE_DATE_APPROACHING -> "Bill Due Reminder"
        NotificationType.BILL_DUE -> "Bill Due"
        NotificationType.PAYMENT_PROCESSED -> "Payment Processed Confirmation"
        NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT -> "Dollar Limit Alert"
        NotificationType.SCHEDULED_USAGE_SUMMARY -> "Scheduled Usage Alert"
        NotificationType.OUTAGE_ALERT -> "Outages"
        NotificationType.NEWS_UPDATES -> "News and Updates"
        NotificationType.BILLING_ADJUSTMENT -> "Budget Billing Adjustment"
        NotificationType.UNKNOWN -> "Unknown"
    }
)

/**
 * The name of a channel, as the notification settings title it.
 */
fun NotificationChannel.toStringResource(): ResourceText = ResourceText(
    when (this) {
        NotificationChannel.EMAIL -> R.string.notifications_toggle_email_title
        NotificationChannel.PUSH -> R.string.notifications_toggle_push_notification_title
        NotificationChannel.SMS -> R.string.notifications_toggle_text_message_title
        NotificationChannel.VOICE -> R.string.notifications_toggle_voice_notification_title
    }
)

/** The settings section a notification type is reported under, by the alert setup's name for it. */
fun NotificationType.toAnalyticsLabel(): ResourceText = toAnalyticsCategory()
