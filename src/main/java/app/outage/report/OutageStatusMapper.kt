/*
 * Builds the outage card model for an account and its outage. As a side effect, it records on the
 * shared ElectricEmergencyViewModel which emergency number the card offers. Account state is
 * checked before the outage type, so a disconnected electric account or a gas-only account gets
 * its own card whatever the outage is. The helpers build the in-progress status and the
 * without-power message from the estimated restoration time, choosing between no estimate, an
 * expired estimate and a future one.
 */
package app.outage.report

import app.common.DateFormatter2
import app.common.ResourceText
import app.chart.SupportPhoneNumber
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
import app.analytics.CollectionUtils
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.ExternalReportedOutage
import com.solretia.weenergies.models.NonReportedOutage
import com.solretia.weenergies.models.Outage
import com.solretia.weenergies.models.RecentlyReportedOutage
import com.solretia.weenergies.models.ResolvedExternallyReportedOutage
import com.solretia.weenergies.models.ResolvedUserReportedOutage
import com.solretia.weenergies.models.UserReportedOutage
import com.wecenergygroup.wps.R

class OutageStatusMapper(private val viewModel: ElectricEmergencyViewModel) : Function2<Account, Outage, CardModel> {

    /**
     * Every call first resets emergencyType to electric, so whoever reads it afterwards sees only
     * the outcome of the latest call.
     */
    override fun invoke(account: Account, outage: Outage): CardModel {
        // The electric emergency number is the default; gas-only accounts switch to the gas one.
        viewModel.emergencyType = SupportPhoneNumber.ELECTRIC_EMERGENCY
        // Branches are tried top to bottom and the first match wins. Disconnected, recently
        // reported and non-reported cards stamp the current time as last updated, the external,
        // user-reported and resolved cards stamp outage.lastUpdated, and gas-only and NoCardState
        // carry no time.
        return when {
            // Both flags are needed: a disconnected account without electric service skips this
            // branch and can still reach the gas-only or outage cases.
            account.isDisconnected&&account.hasElectricService() -> ReportOutageDisconnectedStatus(ResourceText(messagesResourceText, DateFormatter2.formatDateTime(viewModel.dateProvider.now())) )
            account.isGasOnly -> {
                // This is the only branch that overrides the electric default set above.
                viewModel.emergencyType = SupportPhoneNumber.GAS_EMERGENCY
                ReportOutageGasOnly()
            }
            outage is RecentlyReportedOutage -> ReportedOutageStatus(ResourceText(messagesResourceText, DateFormatter2.formatDateTime(viewModel.dateProvider.now())))
            outage is NonReportedOutage -> ReportOutageWithPower(ResourceText(messagesResourceText, DateFormatter2.formatDateTime(viewModel.dateProvider.now())))
            outage is ExternalReportedOutage -> {
                ReportOutageWithoutPower(messageResourceText(outage,account), ResourceText(messagesResourceText, DateFormatter2.formatDateTime(outage.lastUpdated)))
            }
            outage is UserReportedOutage -> {
                InProgressOutageStatus(statusResourceText(outage), ResourceText(messagesResourceText, DateFormatter2.formatDateTime(outage.lastUpdated)),statusShortResourceText(outage))
            }
            outage is ResolvedExternallyReportedOutage -> ResolvedOutageStatus(ResourceText(messagesResourceText, DateFormatter2.formatDateTime(outage.lastUpdated)))
            outage is ResolvedUserReportedOutage -> ResolvedCallSupportOutageStatus(ResourceText(messagesResourceText, DateFormatter2.formatDateTime(outage.lastUpdated)))
            else -> NoCardState
        }
    }
    /**
     * Each branch embeds statusLong: no ERT gives the continued-without-ERT text, a past ERT gives
     * the expired text, and otherwise the text carries the ERT's relative date and clock time.
     */
    private fun statusResourceText(it: UserReportedOutage): ResourceText {
            // The default applies both when statusLong is null and when toResourceTextOrNull
            // returns null for it.
            val statusLong = it.statusLong?.let { status -> CollectionUtils.toResourceTextOrNull(status) }
                    ?: ResourceText(R.string.outage_status_long_default)
            return when{
                      it.estimatedRestorationTime == null -> ResourceText(R.string.outage_status_title_continued_without_ert, statusLong)
                      // The comparison is strict, so when now equals the ERT exactly, the with-ERT
                      // text is still used.
                      viewModel.dateProvider.now() > it.estimatedRestorationTime -> ResourceText(R.string.outage_status_expired_ert, statusLong)
                      else-> ResourceText(R.string.outage_status_title_continued_with_ert, statusLong,
                              DateFormatter2.formatRelativeDate(it.estimatedRestorationTime,viewModel.dateProvider.now()),
                              DateFormatter2.formatTime(it.estimatedRestorationTime))
                    }
    }
    private fun statusShortResourceText(it: UserReportedOutage): ResourceText =
            it.statusShort?.let { status -> CollectionUtils.toResourceTextOrNull(status) }
                    ?: ResourceText(R.string.outage_status_short_default)
    /**
     * Only the no-estimate message includes the address, with line breaks removed and no space put
     * in their place, so "A\nB" becomes "AB".
     */
    private fun messageResourceText(it: ExternalReportedOutage,account: Account): ResourceText =
                when{
                    it.estimatedRestorationTime == null -> ResourceText(R.string.outage_report_outage_message_without_ert, account.displayAddress.replace("\n",""))
                    // An expired estimate gives a fixed message with no times in it.
                    viewModel.dateProvider.now() > it.estimatedRestorationTime -> ResourceText(R.string.outage_report_outage_message_with_ert_expired)
                    else->ResourceText(R.string.outage_report_outage_message_with_ert,
                            DateFormatter2.formatRelativeDate(it.estimatedRestorationTime,viewModel.dateProvider.now()),
                            DateFormatter2.formatTime(it.estimatedRestorationTime))
                }

    /**
     * The last-updated string resource id, used as the template for every timestamp line built in
     * invoke.
     */
    private val messagesResourceText by lazy { R.string.outage_last_updated }
}
