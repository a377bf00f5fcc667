/*
 * Adapts an account id into the owning view model's paymentOptionsDataStore.refreshPaymentOptions
 * call, which it reaches through AccountStatusMapper2's owner.
 */
package app.bill.breakdown

import io.reactivex.Single
import app.account.domain.DataError

class AccountStatusLookup(private val owner: AccountStatusMapper2) : (String) -> Single<p.b.a<DataError, Unit>> {
    override fun invoke(accountId: String): Single<p.b.a<DataError, Unit>> {
        return owner.owner.paymentOptionsDataStore.refreshPaymentOptions(accountId)
    }
}
