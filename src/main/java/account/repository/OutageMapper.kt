package account.repository

import com.solretia.weenergies.models.ExternalReportedOutage
import com.solretia.weenergies.models.NonReportedOutage
import com.solretia.weenergies.models.Outage
import com.solretia.weenergies.models.OutageIpWrapper
import com.solretia.weenergies.models.RecentlyReportedOutage
import com.solretia.weenergies.models.ResolvedExternallyReportedOutage
import com.solretia.weenergies.models.ResolvedUserReportedOutage
import com.solretia.weenergies.models.UserReportedOutage

/**
 * The outage status of a premise. An order of the user's own makes the outage user reported; a
 * restore time makes it resolved. Without status details (or a start time) an existing order is a
 * recent report, and no order means no outage.
 */
object OutageMapper : (OutageIpWrapper) -> Outage {
    override fun invoke(wrapper: OutageIpWrapper): Outage {
        val status = wrapper.outageIpModel
        val start = status?.outageStartTime
            ?: return if (wrapper.doesOrderExist) RecentlyReportedOutage else NonReportedOutage
        val updated = status.lastUpdated ?: start
        return with(status) {
            when {
                restoreTime != null && wrapper.doesOrderExist -> ResolvedUserReportedOutage(
                    customersAffected, start, updated, estimatedRestorationTime, statusShort, statusLong, cause)
                restoreTime != null -> ResolvedExternallyReportedOutage(
                    customersAffected, start, updated, estimatedRestorationTime, statusShort, statusLong, cause)
                wrapper.doesOrderExist -> UserReportedOutage(
                    customersAffected, start, updated, estimatedRestorationTime, statusShort, statusLong, cause)
                else -> ExternalReportedOutage(
                    customersAffected, start, updated, estimatedRestorationTime, statusShort, statusLong, cause)
            }
        }
    }
}

/** Drops the empty answer of a report; only its success counts. */
object NoOpCallback : (Unit) -> Unit {
    override fun invoke(result: Unit) = Unit
}
