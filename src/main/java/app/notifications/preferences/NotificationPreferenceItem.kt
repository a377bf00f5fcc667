/*
 * Holds a channel, a type and optional dollar and day thresholds, compared by all four fields.
 */
package app.notifications.preferences

import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType

data class NotificationPreferenceItem(
    val channel: NotificationChannel,
    val type: NotificationType,
    val dollarThreshold: Int?,
    val numberOfDays: Int?
)
