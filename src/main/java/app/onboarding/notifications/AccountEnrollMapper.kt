/*
 * Connects a stream of account-list results to enrollment. flatMapObservable hands the list to a
 * new AccountEnrollFlatMapper, which reaches the data store and analytics reporter through
 * enrollState.
 */
package app.onboarding.notifications

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import app.account.domain.flatMapObservable
import io.reactivex.functions.Function
import io.reactivex.Observable

internal class AccountEnrollMapper(val enrollState: LorleToEnrollViewModel) : Function<p.b.a<DataError, List<Account>>, Observable<p.b.a<DataError, Unit>>> {
    override fun apply(it: p.b.a<DataError, List<Account>>): Observable<p.b.a<DataError, Unit>> = it.flatMapObservable { accounts -> AccountEnrollFlatMapper(this)(accounts) }
}
