package app.analytics.forwarding

/** The user properties that the alert setup reports: which kinds of alert the primary account gets. */
fun MainView.cancelNotification(hasOutageAlerts: Boolean, hasBillingAlerts: Boolean, hasUsageThresholdAlerts: Boolean,
                                hasNewsAlerts: Boolean, hasUsageAlerts: Boolean) =
    showEditForm(null, null, null, hasOutageAlerts, hasBillingAlerts, hasUsageThresholdAlerts, hasNewsAlerts, hasUsageAlerts,
        null, null, null, null, null, null, null)

/** The user property of how many accounts the user has ("single" or "multiple"). */
fun MainView.cancelNotification(accountCount: String) =
    showEditForm(accountCount, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
