package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Same flags as ReportOutageWithPower, except that showsLastUpdated is true and the caller
 * supplies the message.
 */
data class ReportOutageWithoutPower(
    val message: ResourceText,
    val lastUpdated: ResourceText
) : CardModel() {
    val iconResId: Int = R.drawable.outage_lightbulb_off
    val titleResId: Int = R.string.outage_report_outage_title_without_power
    override val showsPhoneCall = true
    override val showsLastUpdated: Boolean = true
    override val showsIcon: Boolean = true
    override val showsRetry: Boolean
        get() = false
    override val showsDismiss: Boolean
        get() = false
    override val action: ResourceText? = ResourceText(R.string.call_support_simple)
    override val showsCallButton: Boolean = true
    override val showsContact: Boolean
        get() = false
    override val showsRefresh: Boolean = true
}
