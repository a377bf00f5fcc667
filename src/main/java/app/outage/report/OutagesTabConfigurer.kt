package app.outage.report

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solretia.weenergies.screens.outages.OutagesFragment
import com.wecenergygroup.wps.R

/**
 * Names the gas-only tabs: the gas-leak tips first, the safety basics second.
 */
class OutagesTabConfigurer(private val fragment: OutagesFragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(if (position == 0) R.string.gas_leak_tips_tab else R.string.safety_basics_tab)
    }
}
