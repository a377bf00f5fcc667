/*
 * Fetches the autopay status for an account id from paymentOptionsDataStore. It reaches the store
 * through owner.owner.owner: AutopayAccessMapper, then AutopayAccessFlatMap, then
 * BillHistoryViewModel.
 */
package app.bill.breakdown

import com.solretia.weenergies.models.AutopayStatus
import io.reactivex.Single
import app.account.domain.DataError

class AutopayStatusLookup(private val owner: AutopayAccessMapper) : (String) -> Single<p.b.a<DataError, AutopayStatus>> {
    override fun invoke(accountId: String): Single<p.b.a<DataError, AutopayStatus>> {
        return owner.owner.owner.paymentOptionsDataStore.fetchAutopayStatus(accountId)
    }
}
