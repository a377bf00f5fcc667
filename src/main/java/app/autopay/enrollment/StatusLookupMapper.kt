/*
 * Turns an account id result into a Single of the autopay status by running AutopayStatusLookup2
 * on the id through flatMapSingle. The lookup receives this mapper and reaches the repository
 * through its public source.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.account.domain.flatMapSingle
import com.solretia.weenergies.models.AutopayStatus
import io.reactivex.Single
import io.reactivex.functions.Function

class StatusLookupMapper(val source: AutopayStatusViewModel.Loader) :
    Function<p.b.a<DataError, String>, Single<p.b.a<DataError, AutopayStatus>>> {
    override fun apply(t: p.b.a<DataError, String>) = t
        .flatMapSingle { accountId -> AutopayStatusLookup2(this)(accountId) }
}
