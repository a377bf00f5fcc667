package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

data class ReportOutageDisconnectedStatus(
    val lastUpdated: ResourceText
) : CardModel() {
    val iconResId: Int = R.drawable.ic_alert
    val titleResId: Int = R.string.outage_status_title_npso
    /**
     * The message is fixed and always embeds the disconnected support phone number.
     */
    val message: ResourceText = ResourceText(
        R.string.outage_status_message_npso,
        ResourceText(R.string.disconnected_support_phone_number)
    )
    override val showsPhoneCall = true
    override val showsLastUpdated: Boolean = true
    override val showsIcon: Boolean = true
    override val showsRetry: Boolean
        get() = false
    override val showsDismiss: Boolean
        get() = false
    /**
     * An action label is set while showsCallButton stays false and showsPhoneCall is true.
     */
    override val action: ResourceText? = ResourceText(R.string.call_support_simple)
    override val showsCallButton: Boolean
        get() = false
    override val showsContact: Boolean
        get() = false
    override val showsRefresh: Boolean = true
}
