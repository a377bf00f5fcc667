/*
 * Maps an account and outage pair to one card model by checking the account's state first and then
 * the outage subtype. Each branch wraps string resource IDs with formatted times. For
 * disconnected, gas-only, recently reported and non-reported cases, the last-updated stamp is the
 * date provider's current time; the other branches take it from the outage itself. An outage
 * matching no branch produces NoCardState.
 */
package app.bill.breakdown2

import app.common.toResourceTextOrNull
import app.common.DateFormatter2
import app.common.ResourceText
import app.ui.model.CardModel
import app.ui.model.InProgressOutageStatus
import app.ui.model.NoCardState
import app.ui.model.ReportOutageDisconnectedStatus
import app.ui.model.ReportOutageGasOnly
import app.ui.model.ReportOutageWithPower
import app.ui.model.ReportOutageWithoutPower
import app.ui.model.ReportedOutageStatus
import app.ui.model.ResolvedCallSupportOutageStatus
import app.ui.model.ResolvedOutageStatus
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.ExternalReportedOutage
import com.solretia.weenergies.models.NonReportedOutage
import com.solretia.weenergies.models.Outage
import com.solretia.weenergies.models.RecentlyReportedOutage
import com.solretia.weenergies.models.ResolvedExternallyReportedOutage
import com.solretia.weenergies.models.ResolvedUserReportedOutage
import com.solretia.weenergies.models.UserReportedOutage
import com.wecenergygroup.wps.R

/**
 * Builds the outage card shown for an account and its current outage.
 */
class OutageRowFormatter(val viewModel: StormModeViewModel) : (Account, Outage) -> CardModel {

    override fun invoke(account: Account, outage: Outage): CardModel {

        // Branch order matters: a disconnected electric account or a gas-only account gets its
        // card before the outage type is checked, so such accounts never show an in-progress or
        // resolved outage card.
        return when {
            // Both flags must hold; a disconnected account without electric service falls through
            // to the gas-only and outage checks.
            account.isDisconnected && account.hasElectricService -> {
                ReportOutageDisconnectedStatus(
                    ResourceText(
                        R.string.outage_last_updated,
                        DateFormatter2.formatLastUpdated(viewModel.dateProvider.now())
                    )
                )
            }
            // The label uses the nickname when it is set and falls back to the display address
            // when the nickname is null.
            account.isGasOnly -> {
                ReportOutageGasOnly(
                    message = ResourceText(
                        R.string.storm_mode_gas_only_electric_opco_label,
                        account.nickname
                            ?: account.displayAddress
                    ),
                    lightbulbResId = R.drawable.outage_lightbulb_on
                )
            }
            // Here and in the non-reported branch, last updated is stamped with the current time
            // from the date provider rather than taken from the outage.
            outage is RecentlyReportedOutage -> {
                ReportedOutageStatus(
                    lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.formatLastUpdated(viewModel.dateProvider.now()))
                )
            }
            outage is NonReportedOutage -> {
                ReportOutageWithPower(
                    lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.formatLastUpdated(viewModel.dateProvider.now()))
                )
            }
            // The message depends on the estimated restoration time: there is none, it is already
            // past, or it is still ahead.
            outage is ExternalReportedOutage -> {
                val outageMessageText: ResourceText = when {
                    // Without an estimate, the message shows the display address with its newlines
                    // removed.
                    outage.estimatedRestorationTime == null -> {
                        ResourceText(
                            R.string.outage_report_outage_message_without_ert,
                            account.displayAddress.replace("\n", "")
                        )
                    }
                    // The comparison is strict, so an estimate exactly equal to now still counts
                    // as upcoming and takes the else branch.
                    viewModel.dateProvider.now() > outage.estimatedRestorationTime!! -> {
                        ResourceText(R.string.outage_report_outage_message_with_ert_expired)
                    }
                    else -> {
                        // A future estimate fills two placeholders: a relative date from
                        // formatRelativeDate measured against now, and a clock time from
                        // formatTime.
                        ResourceText(R.string.outage_report_outage_message_with_ert,
                            DateFormatter2.formatRelativeDate(outage.estimatedRestorationTime!!, viewModel.dateProvider.now()),
                            DateFormatter2.formatTime(outage.estimatedRestorationTime!!)
                        )
                    }
                }
                // Unlike the earlier branches, last updated comes from the outage's own
                // lastUpdated value.
                ReportOutageWithoutPower(
                    lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.formatLastUpdated(outage.lastUpdated)),
                    message = outageMessageText
                )
            }
            outage is UserReportedOutage -> {
                // statusLong is converted when present; if it is null or converts to null, the
                // default long status string is used.
                val statusTitle: ResourceText = outage.statusLong?.toResourceTextOrNull()
                    ?: ResourceText(R.string.outage_status_long_default)
                // This is the same three-way split on the estimate as the external branch, but
                // every message embeds statusTitle as its first argument.
                val statusDescription: ResourceText = when {
                    outage.estimatedRestorationTime == null ->
                        ResourceText(R.string.outage_status_title_continued_without_ert, statusTitle)
                    viewModel.dateProvider.now() > outage.estimatedRestorationTime!! ->
                        ResourceText(R.string.outage_status_expired_ert, statusTitle)
                    else ->
                        ResourceText(R.string.outage_status_title_continued_with_ert, statusTitle,
                            DateFormatter2.formatRelativeDate(outage.estimatedRestorationTime!!, viewModel.dateProvider.now()),
                            DateFormatter2.formatTime(outage.estimatedRestorationTime!!)
                        )
                }
                // The short status likewise falls back to a default string when it is missing or
                // cannot be converted.
                InProgressOutageStatus(
                    message = statusDescription,
                    lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.formatLastUpdated(outage.lastUpdated)),
                    outageStatus = outage.statusShort?.toResourceTextOrNull()
                        ?: ResourceText(R.string.outage_status_short_default)
                )
            }
            // Resolved outages show only a last-updated line, and the card type differs by whether
            // the outage was reported externally or by the user.
            outage is ResolvedExternallyReportedOutage -> {
                ResolvedOutageStatus(lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.formatLastUpdated(outage.lastUpdated)))
            }
            outage is ResolvedUserReportedOutage -> {
                ResolvedCallSupportOutageStatus(lastUpdated = ResourceText(R.string.outage_last_updated, DateFormatter2.formatLastUpdated(outage.lastUpdated)))
            }
            else -> NoCardState
        }
    }
}
