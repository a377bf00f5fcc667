/*
 * Outage card model for disconnected service: a fixed alert icon, a title, and a message that
 * takes the support number, plus the visibility flags that the card reads. Only lastUpdated comes
 * from the caller, so equals, hashCode and copy depend on it alone. Emergency text, the status bar
 * and call support are off.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

data class ReportOutageDisconnectedStatus(
    val lastUpdated: ResourceText
) : CardModel() {
    val iconResId: Int = R.drawable.ic_alert
    val titleResId: Int = R.string.outage_status_title_npso
    /**
     * A body property, so a new ResourceText is built for each instance and is not part of
     * equality.
     */
    val message: ResourceText = ResourceText(
        R.string.outage_status_message_npso,
        ResourceText(R.string.disconnected_support_phone_number)
    )
    override val reportOutageVisible = true
    override val messageVisible: Boolean = true
    override val lightbulbVisible: Boolean = true
    override val emergencyTextVisible: Boolean
        get() = false
    override val statusBarVisible: Boolean
        get() = false
    /**
     * A call-support text is set while reportOutageEnabled stays false and reportOutageVisible
     * is true.
     */
    override val callSupportText: ResourceText? = ResourceText(R.string.call_support_simple)
    override val reportOutageEnabled: Boolean
        get() = false
    override val callSupportVisible: Boolean
        get() = false
    override val lastUpdatedVisible: Boolean = true
}
