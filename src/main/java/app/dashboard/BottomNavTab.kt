/*
 * Defines the fixed set of bottom navigation tabs, each a singleton carrying a title resource, an
 * icon resource and a sort order from 0 to 5. Because the class is sealed and every tab is an
 * object, the nav mappers can compare tabs with == and a when over the tabs can be exhaustive.
 */
package app.dashboard

import app.common.ResourceText
import com.wecenergygroup.wps.R

sealed class BottomNavTab(
    val title: ResourceText,
    val iconRes: Int,
    val order: Int
) {
    object OverviewTab : BottomNavTab(
        title = ResourceText(R.string.bottom_nav_overview),
        iconRes = R.drawable.ic_overview_grey,
        order = 0
    )
    object UsageTab : BottomNavTab(
        title = ResourceText(R.string.bottom_nav_usage),
        iconRes = R.drawable.ic_usage_grey,
        order = 1
    )
    object MyBillTab : BottomNavTab(
        title = ResourceText(R.string.bottom_nav_mybill),
        iconRes = R.drawable.ic_my_bill_grey,
        order = 2
    )
    /**
     * Secondary tabs take no order argument and all get order 3, so order alone cannot tell
     * OutagesTab from GasLeaksTab.
     */
    sealed class SecondaryNavTab(
        title: ResourceText,
        iconRes: Int
    ) : BottomNavTab(
        title = title,
        iconRes = iconRes,
        order = 3
    ) {
        object OutagesTab : SecondaryNavTab(
            title = ResourceText(R.string.bottom_nav_outages),
            iconRes = R.drawable.ic_outage_grey
        )
        object GasLeaksTab : SecondaryNavTab(
            title = ResourceText(R.string.bottom_nav_gas_leaks),
            iconRes = R.drawable.ic_gas_leak_grey
        )
    }
    object SettingsTab : BottomNavTab(
        title = ResourceText(R.string.bottom_nav_settings),
        iconRes = R.drawable.ic_settings_grey,
        order = 4
    )
    object StormModeTab : BottomNavTab(
        title = ResourceText(R.string.bottom_nav_storm_mode),
        iconRes = R.drawable.ic_settings_grey,
        order = 5
    )
}
