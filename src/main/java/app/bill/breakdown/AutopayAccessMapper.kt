/*
 * Turns the autopay-access flag into a Single of the autopay status. False gives an immediate
 * Right(null). True reads the selected account id once and hands it to AutopayStatusLookup.
 */
package app.bill.breakdown

import com.solretia.weenergies.models.AutopayStatus
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleJust
import app.account.domain.DataError
import app.account.domain.flatMapSingle
import arrow.core.Either

class AutopayAccessMapper(val owner: AutopayAccessFlatMap) : (Boolean) -> Single<p.b.a<DataError, AutopayStatus?>> {
    override fun invoke(canAccessAutopay: Boolean): Single<p.b.a<DataError, AutopayStatus?>> {
        return if (!canAccessAutopay) {
            // Without autopay access there is no status to load.
            SingleJust(Either.Right(null))
        } else {
            // firstOrError takes only the first account-id result. If the stream completes without
            // emitting, the Single fails with NoSuchElementException.
            owner.owner.accountsDataStore.selectedAccountId()
                    .firstOrError()
                    .flatMap { r -> r.flatMapSingle { accountId -> AutopayStatusLookup(this).invoke(accountId) } }
        }
    }
}
