/*
 * Fetches the autopay status for an account id from the autopay repository, reached through the
 * StatusLookupMapper's source.viewModel.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import com.solretia.weenergies.models.AutopayStatus
import io.reactivex.Single

class AutopayStatusLookup2(private val source: StatusLookupMapper) : (String) -> Single<p.b.a<DataError, AutopayStatus>> {
    override fun invoke(accountId: String) =
            source.source.viewModel.autopayRepository.autopayStatus(accountId)
}
