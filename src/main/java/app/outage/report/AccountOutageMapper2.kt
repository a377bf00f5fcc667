/*
 * Turns an account into a pending outage lookup from the scope's outage data store, yielding
 * either a data error or the outage.
 */
package app.outage.report

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Outage
import io.reactivex.Single
import p.b.a as Result

class AccountOutageMapper2(private val scope: OutageScope):Function1<Account, Single<Result<DataError, Outage>>>{

    override fun invoke(it: Account): Single<Result<DataError, Outage>> = scope.outageDataStore.getOutage(it)
}
