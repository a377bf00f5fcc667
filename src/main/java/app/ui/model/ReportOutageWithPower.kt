package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

data class ReportOutageWithPower(
    val lastUpdated: ResourceText
) : CardModel() {
    val iconResId: Int = R.drawable.outage_lightbulb_on
    val titleResId: Int = R.string.outage_report_outage_title_with_power
    /**
     * The message is always empty, and showsLastUpdated is false even though lastUpdated is
     * required.
     */
    val message: ResourceText = ResourceText.EMPTY
    override val showsPhoneCall = true
    override val showsLastUpdated: Boolean
        get() = false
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
