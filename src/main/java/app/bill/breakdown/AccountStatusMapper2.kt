/*
 * Rx Function that takes an account-id result and uses flatMapSingle to hand the id to a new
 * AccountStatusLookup. The lookup's payment-options refresh becomes the result.
 */
package app.bill.breakdown

import io.reactivex.Single
import io.reactivex.functions.Function
import app.account.domain.DataError
import app.account.domain.flatMapSingle

class AccountStatusMapper2(val owner: BillHistoryViewModel) : Function<p.b.a<DataError, String>, Single<p.b.a<DataError, Unit>>> {
    override fun apply(t: p.b.a<DataError, String>): Single<p.b.a<DataError, Unit>> {
        // Each id gets a new lookup. The lookup reads the view model through this mapper's owner
        // field.
        return t.flatMapSingle { accountId -> AccountStatusLookup(this).invoke(accountId) }
    }
}
