/*
 * Builds the outage summary card for an account. Only a ReportedOutage on an account that is not
 * gas-only yields a filled card; every other combination yields OutageSummaryCardEmpty. The filled
 * card's fields are formatted text, with fallback strings for missing values.
 */
package app.bill.breakdown2

import app.common.toResourceText
import app.common.DateFormatter2
import app.common.ResourceText
import app.ui.model.OutageSummaryCard
import app.ui.model.OutageSummaryCardEmpty
import app.ui.model.OutageSummaryCardValid
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Outage
import com.solretia.weenergies.models.ReportedOutage
import com.wecenergygroup.wps.R

class OutageDetailsFactory(private val viewModel: StormModeViewModel) :
    Function2<Outage, Account, OutageSummaryCard> {
    override fun invoke(outage: Outage, account: Account): OutageSummaryCard = when (outage) {
        is ReportedOutage -> if (!account.isGasOnly) {
            outage.let {
            val estimatedRestorationString = it.estimatedRestorationTime?.let {
                // A restoration time already past reads as re-assessing. A missing time
                // reads as not yet determined.
                if (viewModel.dateProvider.now() > it)
                    ResourceText(R.string.outage_re_assessing)
                else
                    ResourceText.ofText(DateFormatter2.format(it))
            } ?: ResourceText(R.string.outage_not_yet_determined)

            // Text fields take DateFormatter2 output or a plain toString. lastUpdated is placed
            // into the outage_last_updated resource as its argument.
            val customersAffected = it.customersAffected.toString()
            val outageStartTime = DateFormatter2.format(it.outageStartTime)
            val lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.format(it.lastUpdated))
            // A null statusShort falls back to the short default status string, and a null cause
            // falls back to the not-yet-determined string.
            val statusMessage = it.statusShort?.toResourceText() ?: ResourceText(R.string.outage_status_short_default)
            val outageCause = it.cause?.toResourceText() ?: ResourceText(R.string.outage_not_yet_determined)

            OutageSummaryCardValid(
                    customersAffected = customersAffected,
                    outageStartTime = outageStartTime,
                    lastUpdated = lastUpdated,
                    estimatedRestorationTime = estimatedRestorationString,
                    status = statusMessage,
                    cause = outageCause)
            }
        } else {
            OutageSummaryCardEmpty
        }
        else -> {
            // Any other Outage kind gets the empty card, whatever the account.
            OutageSummaryCardEmpty
        }
    }
}
