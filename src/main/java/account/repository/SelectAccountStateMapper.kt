/*
 * Turns an account result into a boolean result by passing NormalBillFormatPredicate to it.
 * ObserveCardStatesSupplier uses it on the first selected account.
 */
package account.repository

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function
import p.b.d

object SelectAccountStateMapper : Function<p.b.a<DataError, Account>, p.b.a<DataError, Boolean>> {
    override fun apply(result: p.b.a<DataError, Account>): p.b.a<DataError, Boolean> =
        result.d(NormalBillFormatPredicate)
}
