/*
 * Looks up an account's autopay status by calling AutopayRestrictedLookup.getStatus with the
 * account id and returning its Single as is.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import com.solretia.weenergies.models.AutopayStatus
import io.reactivex.Single

class AutopayStatusLookup(
    private val restrictedLookup: AutopayRestrictedLookup
) : Function1<String, Single<p.b.a<DataError, AutopayStatus>>> {
    override fun invoke(accountId: String): Single<p.b.a<DataError, AutopayStatus>> =
        restrictedLookup.getStatus(accountId)
}
