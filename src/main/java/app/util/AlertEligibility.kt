package app.util

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType

/**
 * Whether the alert setup's choices turn this preference on: the bill alert with a limit above 0,
 * the usage update with its days, the other alerts with the general notifications (outage alerts
 * only for an account with electric service).
 */
fun AccountPreference.isEligible(billLimit: Int, usageDays: Int, generalEnabled: Boolean, isGasOnly: Boolean): Boolean =
    when (type) {
        null, NotificationType.UNKNOWN -> false
        NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT -> billLimit > 0
        NotificationType.SCHEDULED_USAGE_SUMMARY -> usageDays > 0
        NotificationType.OUTAGE_ALERT -> generalEnabled && !isGasOnly
        else -> generalEnabled
    }
