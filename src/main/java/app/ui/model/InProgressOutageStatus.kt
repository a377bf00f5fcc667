/*
 * Describes the outage card for an outage that is still in progress, built from three texts: the
 * message, the last-update time and the outage status. Every other property is fixed, and each
 * visibility override returns a constant or one of the true flags declared in the class. Equality
 * and hashing use only the three constructor texts, because every instance has the same flags.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Card for an outage still in progress. It shows the status bar, and hides the
 * lightbulb, the call-support button and the report button.
 */
class InProgressOutageStatus(
    val message: ResourceText, val lastUpdated: ResourceText, val outageStatus: ResourceText) : CardModel() {
    val titleRes = R.string.outage_status_in_progress_title
    val showContactButton = true
    val expanded = true
    override val callSupportText = ResourceText(R.string.call_support_simple)
    val showSecondaryAction = true
    val showDismiss = true
    /**
     * Each flag below maps to a different visibility. The message follows showDismiss, the
     * last-updated text follows showContactButton, the report-outage enabled state follows
     * showSecondaryAction and the status bar follows expanded. All four are true.
     */
    override val messageVisible: Boolean
        get() = showDismiss
    override val lastUpdatedVisible: Boolean
        get() = showContactButton
    override val reportOutageEnabled: Boolean
        get() = showSecondaryAction
    override val statusBarVisible: Boolean
        get() = expanded
    override val callSupportVisible: Boolean
        get() = false
    override val emergencyTextVisible: Boolean
        get() = false
    override val lightbulbVisible: Boolean
        get() = false
    override val reportOutageVisible: Boolean
        get() = false

    /**
     * Compares only the three constructor texts; the flags and callSupportText are the same for
     * every instance, so leaving them out does not change the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InProgressOutageStatus) return false
        return message == other.message && lastUpdated == other.lastUpdated && outageStatus == other.outageStatus
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + lastUpdated.hashCode()
        result = 31 * result + outageStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "InProgessOutageStatus(message=$message, lastUpdated=$lastUpdated, outageStatus=$outageStatus)"
    }
}
