package app.analytics.trackers

import app.analytics.BillingScreenView

/** An analytics service that CompositeAnalytics forwards to (Firebase, Apptentive, no-op). */
typealias EventTracker = BillingScreenView
