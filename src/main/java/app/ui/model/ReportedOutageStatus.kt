package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

data class ReportedOutageStatus(
    val lastUpdated: ResourceText
) : CardModel() {
    val titleResId: Int = R.string.outage_status_reported_title
    val messageResId: Int = R.string.outage_status_reported_message
    /**
     * The report button, lightbulb and emergency text are hidden while the status bar shows,
     * unlike the other outage cards.
     */
    override val reportOutageVisible: Boolean
        get() = false
    override val messageVisible: Boolean = true
    override val lightbulbVisible: Boolean
        get() = false
    override val emergencyTextVisible: Boolean
        get() = false
    override val statusBarVisible: Boolean = true
    override val callSupportText: ResourceText? = ResourceText(R.string.call_support_simple)
    override val reportOutageEnabled: Boolean = true
    override val callSupportVisible: Boolean
        get() = false
    override val lastUpdatedVisible: Boolean = true
}
