/*
 * Rx Function that calls d with NormalBillAccountFilter on each account-list result, keeping the
 * same result type.
 */
package app.account.alerts

import com.solretia.weenergies.models.Account
import app.account.domain.DataError
import io.reactivex.functions.Function
import p.b.d

val NormalBillMapper = Function<p.b.a<DataError, List<Account>>, p.b.a<DataError, List<Account>>> {
    it.d(NormalBillAccountFilter)
}
