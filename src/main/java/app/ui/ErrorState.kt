package app.ui

/** An error-state event of the autopay account screen: it carries nothing, the tap is the news. */
typealias ErrorState = Unit
