package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

data class ReportedOutageStatus(
    val lastUpdated: ResourceText
) : CardModel() {
    val titleResId: Int = R.string.outage_status_reported_title
    val messageResId: Int = R.string.outage_status_reported_message
    /**
     * Phone call, icon and retry are hidden while dismiss is shown, unlike the other outage cards.
     */
    override val showsPhoneCall: Boolean
        get() = false
    override val showsLastUpdated: Boolean = true
    override val showsIcon: Boolean
        get() = false
    override val showsRetry: Boolean
        get() = false
    override val showsDismiss: Boolean = true
    override val action: ResourceText? = ResourceText(R.string.call_support_simple)
    override val showsCallButton: Boolean = true
    override val showsContact: Boolean
        get() = false
    override val showsRefresh: Boolean = true
}
