/*
 * Describes the outage card for a resolved outage that directs the user to call support, built
 * only from the last-updated text. It shows the lit lightbulb icon, the resolved title and the
 * call-support resolved message. Call support is visible, while the report-outage button and the
 * status bar are hidden. Every other value is fixed, so equality and hashing use only lastUpdated.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

class ResolvedCallSupportOutageStatus(
    val lastUpdated: ResourceText) : CardModel() {
    val iconRes = R.drawable.outage_lightbulb_on
    val titleRes = R.string.outage_status_resolved_title
    val messageRes = R.string.outage_call_support_resolved
    val showUpdateTime = true
    val showContactButton = true
    val showPrimaryAction = true
    override val callSupportText = ResourceText(R.string.call_support_simple)
    val showSecondaryAction = true
    val showDismiss = true
    /**
     * Call support follows showPrimaryAction and is visible; the lightbulb follows showUpdateTime
     * and the last-updated text follows showContactButton.
     */
    override val callSupportVisible: Boolean
        get() = showPrimaryAction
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
     * Unlike ResolvedOutageStatus, this card keeps report outage enabled through
     * showSecondaryAction but never shows the button.
     */
    override val reportOutageVisible: Boolean
        get() = false
    override val statusBarVisible: Boolean
        get() = false

    /**
     * Two cards with the same lastUpdated are equal even if they are different objects, because
     * all other values are constants.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResolvedCallSupportOutageStatus) return false
        return lastUpdated == other.lastUpdated
    }

    override fun hashCode(): Int {
        return lastUpdated.hashCode()
    }

    override fun toString(): String {
        return "ResolvedCallSupportOutageStatus(lastUpdated=$lastUpdated)"
    }
}
