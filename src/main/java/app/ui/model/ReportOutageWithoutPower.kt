/*
 * Outage card model for service without power: unlit bulb icon and without-power title, with the
 * report button shown and enabled and last-updated visible. Emergency text, the status bar and
 * call support stay off.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Same flags as ReportOutageWithPower, except that messageVisible is true and the caller
 * supplies the message.
 */
data class ReportOutageWithoutPower(
    val message: ResourceText,
    val lastUpdated: ResourceText
) : CardModel() {
    /**
     * Fixed per class, so equality and copy compare only message and lastUpdated.
     */
    val iconResId: Int = R.drawable.outage_lightbulb_off
    val titleResId: Int = R.string.outage_report_outage_title_without_power
    override val reportOutageVisible = true
    override val messageVisible: Boolean = true
    override val lightbulbVisible: Boolean = true
    override val emergencyTextVisible: Boolean
        get() = false
    override val statusBarVisible: Boolean
        get() = false
    override val callSupportText: ResourceText? = ResourceText(R.string.call_support_simple)
    override val reportOutageEnabled: Boolean = true
    override val callSupportVisible: Boolean
        get() = false
    override val lastUpdatedVisible: Boolean = true
}
