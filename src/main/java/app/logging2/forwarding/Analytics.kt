package app.logging2.forwarding

import app.analytics.forwarding.MainView

/** The app-wide analytics that view models inject as MainView (CompositeAnalytics). */
typealias Analytics = MainView
