package app.ui.model

import app.common.ResourceText

/**
 * No outage card applies to the account and outage given; every view stays hidden.
 */
object NoCardState : CardModel() {
    override val lightbulbVisible = false
    override val messageVisible = false
    override val reportOutageVisible = false
    override val reportOutageEnabled = false
    override val statusBarVisible = false
    override val callSupportVisible = false
    override val callSupportText: ResourceText? = null
    override val emergencyTextVisible = false
    override val lastUpdatedVisible = false
}
