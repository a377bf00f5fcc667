package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * Every parameter has a default, so ReportOutageGasOnly() gives a card whose lastUpdated is null.
 */
data class ReportOutageGasOnly(
    val lastUpdated: ResourceText? = null,
    val message: ResourceText = ResourceText(
        R.string.outage_gas_only_message,
        ResourceText(R.string.company_name_short)
    ),
    val lightbulbResId: Int = R.drawable.outage_gas_only
) : CardModel() {
    val titleResId: Int = R.string.outage_gas_only_title
    override val showsPhoneCall = true
    override val showsLastUpdated: Boolean = true
    override val showsIcon: Boolean = true
    /**
     * Retry, contact and the call button are on and refresh is off, unlike the other outage cards.
     */
    override val showsRetry: Boolean = true
    override val showsDismiss: Boolean
        get() = false
    override val action: ResourceText? = ResourceText(R.string.call_gas_emergency)
    override val showsCallButton: Boolean = true
    override val showsContact: Boolean = true
    override val showsRefresh: Boolean
        get() = false
}
