/*
 * Rx Function wrapper that passes NormalBillAccountFilter to d on the account list result, so it
 * can be used as a map step in LorleToEnrollAction.
 */
package app.onboarding.notifications

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function
import p.b.d

object NormalBillFilterMapper :
        Function<p.b.a<DataError, List<Account>>, p.b.a<DataError, List<Account>>> {
    override fun apply(accountsResult: p.b.a<DataError, List<Account>>): p.b.a<DataError, List<Account>> =
            accountsResult.d(NormalBillAccountFilter)
}
