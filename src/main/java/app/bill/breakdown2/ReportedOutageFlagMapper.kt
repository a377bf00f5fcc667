/*
 * Maps an outage result to a Boolean that says whether the outage is a RecentlyReportedOutage or a
 * UserReportedOutage. A Left becomes an ErrorType.
 */
package app.bill.breakdown2

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import com.solretia.weenergies.models.Outage
import com.solretia.weenergies.models.RecentlyReportedOutage
import com.solretia.weenergies.models.UserReportedOutage
import arrow.core.Either
import p.b.i

object ReportedOutageFlagMapper : r.a.d0.j<p.b.a<DataError, Outage>, p.b.a<ErrorType, Boolean>> {
    override fun apply(result: p.b.a<DataError, Outage>): p.b.a<ErrorType, Boolean> = when (result) {
        is Either.Right -> Either.Right(result
                .i
                .let {
                    // Any other Outage type gives false.
                    it is RecentlyReportedOutage || it is UserReportedOutage
                })
        is Either.Left -> {
            result.i.let {
                // NetworkError yields NoInternetConnectionError, and any other DataError yields
                // GeneralError.
                if (it is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            }.toErrorResult()
        }
    }
}
