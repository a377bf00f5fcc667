package app.ui.model

import app.common.ResourceText

/**
 * The outage card of an account: which of its views show, and the call-support button's text. The
 * subclasses add the texts and images that each state shows.
 */
sealed class CardModel {
    abstract val lightbulbVisible: Boolean
    abstract val messageVisible: Boolean
    abstract val reportOutageVisible: Boolean
    abstract val reportOutageEnabled: Boolean
    abstract val statusBarVisible: Boolean
    abstract val callSupportVisible: Boolean
    abstract val callSupportText: ResourceText?
    abstract val emergencyTextVisible: Boolean
    abstract val lastUpdatedVisible: Boolean
}
