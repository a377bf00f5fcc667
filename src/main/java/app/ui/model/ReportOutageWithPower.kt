/*
 * Outage card model for service that still has power: lit bulb icon, with-power title, report
 * button shown and enabled, and last-updated visible. Emergency text, the status bar and call
 * support are off, and callSupportText is set while callSupportVisible is false.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

data class ReportOutageWithPower(
    val lastUpdated: ResourceText
) : CardModel() {
    /**
     * Fixed body properties, so equality and copy compare only lastUpdated.
     */
    val iconResId: Int = R.drawable.outage_lightbulb_on
    val titleResId: Int = R.string.outage_report_outage_title_with_power
    /**
     * The message is always empty, so messageVisible is false; lastUpdated is still required.
     */
    val message: ResourceText = ResourceText.EMPTY
    override val reportOutageVisible = true
    override val messageVisible: Boolean
        get() = false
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
