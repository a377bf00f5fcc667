package app.outage.report

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Outage
import io.reactivex.Single
import p.b.a as Result

/**
 * The outage at the account's premise, asked from the view model's outage store (one call per
 * selected account; the store caches it per premise).
 */
class AccountOutagesLookup(private val viewModel: OutageReportViewModel2) : (Account) -> Single<Result<DataError, Outage>> {
    override fun invoke(account: Account): Single<Result<DataError, Outage>> =
        viewModel.outageDataStore.getOutage(account)
}
