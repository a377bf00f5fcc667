package app.outage.report

import app.common.DateFormatter2
import app.common.ResourceText
import app.common.toResourceText
import app.ui.model.OutageSummaryCard
import app.ui.model.OutageSummaryCardEmpty
import app.ui.model.OutageSummaryCardValid
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Outage
import com.solretia.weenergies.models.ReportedOutage
import com.wecenergygroup.wps.R

/**
 * The outage summary card of the Outages tab: a reported outage at an account that is not gas-only
 * gives its start, restoration estimate, customers affected, crew status, cause and last update;
 * anything else gives the empty card.
 */
class OutageStatusBuilder(private val viewModel: OutageReportViewModel2) : (Outage, Account) -> OutageSummaryCard {
    override fun invoke(outage: Outage, account: Account): OutageSummaryCard =
        if (outage is ReportedOutage && !account.isGasOnly) {
            // A restoration time already past reads as re-assessing; a missing one as not yet
            // determined.
            val restoration = outage.estimatedRestorationTime?.let {
                if (viewModel.dateProvider.now() > it) ResourceText(R.string.outage_re_assessing)
                else DateFormatter2.format(it).toResourceText()
            } ?: ResourceText(R.string.outage_not_yet_determined)
            OutageSummaryCardValid(
                customersAffected = outage.customersAffected.toString(),
                outageStartTime = DateFormatter2.format(outage.outageStartTime),
                lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.format(outage.lastUpdated)),
                estimatedRestorationTime = restoration,
                status = outage.statusShort?.toResourceText() ?: ResourceText(R.string.outage_status_short_default),
                cause = outage.cause?.toResourceText() ?: ResourceText(R.string.outage_not_yet_determined),
            )
        } else {
            OutageSummaryCardEmpty
        }
}
