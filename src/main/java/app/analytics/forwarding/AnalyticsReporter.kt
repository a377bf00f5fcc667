package app.analytics.forwarding

/** The analytics that view models report to: the same app-wide MainView. */
typealias AnalyticsReporter = MainView
