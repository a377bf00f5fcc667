/*
 * Builds the five app tour pages for an account in a fixed order: overview, usage, bill, a gas or
 * outage page, and settings. Only two parts vary with the account's service: the fourth page and
 * the usage image.
 */
package app.dashboard.mapping

import com.solretia.weenergies.models.Account
import com.wecenergygroup.wps.R

object AppTourItemsProvider : (Account) -> List<AppTourItem> {
    override fun invoke(account: Account): List<AppTourItem> {
        val usageImageResource: Int
        val ubmText: AppTourItem

        // A gas-only account gets the gas page as its fourth page; every other account,
        // electric-only included, gets the outage page.
        if (account.isGasOnly) {
            ubmText = AppTourItem(R.drawable.outage_activated,
                    R.string.gas_app_tour_status,
                    R.string.gas_app_tour_message)
        } else {
            ubmText = AppTourItem(R.drawable.ic_tour_outage,
                    R.string.outages_app_tour_status,
                    R.string.outages_app_tour_message)
        }
        // isGasOnly is tested first, so an account with both flags set gets the gas image; an
        // account with neither flag gets the combined image.
        usageImageResource = when {
            account.isGasOnly -> {
                R.drawable.ic_tour_gas
            }
            account.isElectricOnly -> {
                R.drawable.ic_tour_electric
            }
            else -> {
                R.drawable.ic_tour_ubm
            }
        }

        // This order fixes the page indices 0 to 4 that the visibility mappers test: index 0 is
        // overview and index 4, the last page, is settings.
        return listOf(
                // Overview
                AppTourItem(
                        R.drawable.ic_tour_overview,
                        R.string.overview_app_tour_status,
                        R.string.overview_app_tour_message
                ),
                // Usage
                AppTourItem(
                        usageImageResource,
                        R.string.usage_app_tour_status,
                        R.string.usage_app_tour_message
                ),
                // My bill
                AppTourItem(
                        R.drawable.ic_tour_my_bill,
                        R.string.my_bill_app_tour_status,
                        R.string.my_bill_app_tour_message
                ),
                // Gas or outages
                ubmText,
                // Settings
                AppTourItem(
                        R.drawable.ic_tour_settings,
                        R.string.settings_app_tour_status,
                        R.string.settings_app_tour_message
                )
        )
    }
}
