/*
 * Describes the outage card for a resolved reported outage, built only from the last-updated text.
 * Its icon, title and message are fixed resources, and each visibility override returns false or
 * one of the class's true flags. Equality and hashing use only lastUpdated because every other
 * value is the same for every instance.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Card for a resolved reported outage. It differs from the call-support variant in its message and
 * in showing the report button instead of call support.
 */
class ResolvedOutageStatus(
    val lastUpdated: ResourceText) : CardModel() {
    val iconRes = R.drawable.outage_lightbulb_on
    val titleRes = R.string.outage_status_resolved_title
    val messageRes = R.string.outage_report_outage_resolved
    val showUpdateTime = true
    val showContactButton = true
    val showPrimaryAction = true
    override val callSupportText = ResourceText(R.string.call_support_simple)
    val showSecondaryAction = true
    val showDismiss = true
    /**
     * Call support stays hidden here, while the call-support variant shows it through
     * showPrimaryAction.
     */
    override val callSupportVisible: Boolean
        get() = false
    override val emergencyTextVisible: Boolean
        get() = false
    override val messageVisible: Boolean
        get() = showDismiss
    override val lightbulbVisible: Boolean
        get() = showUpdateTime
    override val lastUpdatedVisible: Boolean
        get() = showContactButton
    override val reportOutageEnabled: Boolean
        get() = showSecondaryAction
    /**
     * Both the report-outage visibility and its enabled state end up true, through
     * showPrimaryAction and showSecondaryAction.
     */
    override val reportOutageVisible: Boolean
        get() = showPrimaryAction
    override val statusBarVisible: Boolean
        get() = false

    /**
     * Compares only lastUpdated; the resource ids and flags are constants and cannot differ
     * between instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResolvedOutageStatus) return false
        return lastUpdated == other.lastUpdated
    }

    override fun hashCode(): Int {
        return lastUpdated.hashCode()
    }

    override fun toString(): String {
        return "ResolvedOutageStatus(lastUpdated=$lastUpdated)"
    }
}
