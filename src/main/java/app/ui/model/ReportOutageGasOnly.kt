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
    override val reportOutageVisible = true
    override val messageVisible: Boolean = true
    override val lightbulbVisible: Boolean = true
    /**
     * Emergency text, call support and the report button are on and the last-updated date is
     * off, unlike the other outage cards.
     */
    override val emergencyTextVisible: Boolean = true
    override val statusBarVisible: Boolean
        get() = false
    override val callSupportText: ResourceText? = ResourceText(R.string.call_gas_emergency)
    override val reportOutageEnabled: Boolean = true
    override val callSupportVisible: Boolean = true
    override val lastUpdatedVisible: Boolean
        get() = false
}
