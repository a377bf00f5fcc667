package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Card for an outage still in progress. It is shown expanded with contact and secondary actions,
 * and hides the primary action and update time even though it holds lastUpdated.
 */
class InProgressOutageStatus(
    val message: ResourceText, val lastUpdated: ResourceText, val outageStatus: ResourceText) : CardModel() {
    val titleRes = R.string.outage_status_in_progress_title
    val showContactButton = true
    val expanded = true
    override val buttonText = ResourceText(R.string.call_support_simple)
    val showSecondaryAction = true
    val showDismiss = true
    override val isDismissVisible: Boolean
        get() = showDismiss
    override val isContactButtonVisible: Boolean
        get() = showContactButton
    override val isSecondaryActionVisible: Boolean
        get() = showSecondaryAction
    override val isExpanded: Boolean
        get() = expanded
    override val isPrimaryActionVisible: Boolean
        get() = false
    override val isLoading: Boolean
        get() = false
    override val isUpdateTimeVisible: Boolean
        get() = false
    override val isError: Boolean
        get() = false

    /**
     * All three texts take part in equality, and hashCode folds them in the same order with the 31
     * multiplier.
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
