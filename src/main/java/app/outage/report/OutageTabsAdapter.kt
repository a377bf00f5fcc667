package app.outage.report

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of a two-tab safety pager (the Outages tab's gas-leak tips and safety basics, storm
 * mode's safety info): one given fragment a page, in order.
 */
class OutageTabsAdapter(activity: FragmentActivity, val items: List<Fragment>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = items[position]
}
