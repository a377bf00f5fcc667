package com.solretia.weenergies.logging.analytics

/** The analytics reporter (bound as MainView), under the package some screens import it from. */
typealias AnalyticsReporter = app.analytics.forwarding.MainView
