/*
 * Deep-link targets, each pairing a path string with the bottom-nav tab the dashboard should show.
 */
package com.solretia.weenergies.models

import app.dashboard.BottomNavTab

enum class DeepLink(val path: String, val dashboardTab: BottomNavTab) {
    MY_BILL("my-bill", BottomNavTab.MyBillTab),
    PAY_LATEST_BILL("pay-latest-bill", BottomNavTab.OverviewTab),
    SCHEDULE_APPOINTMENT("inside-safety-inspections", BottomNavTab.OverviewTab),
    NOTIFICATIONS("notifications", BottomNavTab.SettingsTab),
    USAGE("usage", BottomNavTab.UsageTab),
    PROFILE("profile", BottomNavTab.SettingsTab),
    OUTAGES("outages", BottomNavTab.SecondaryNavTab.OutagesTab),
    NONE("", BottomNavTab.OverviewTab);

    companion object {
        /**
         * Exact, case-sensitive match; null or unknown paths fall back to NONE, e.g. "usage" gives
         * USAGE.
         */
        fun fromPath(path: String?) = values().find { it.path == path } ?: NONE
    }
}
