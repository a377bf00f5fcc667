/*
 * Fetches autopay status unless autopay is restricted. In that case a successful null is returned
 * without any network call.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.account.domain.flatMapSingle
import arrow.core.Either as Result
import com.solretia.weenergies.models.AutopayStatus
import io.reactivex.Single

class AutopayRestrictedLookup(
    private val outer: AutopayRestrictedScope
) : (Boolean) -> Single<Result<DataError, AutopayStatus?>> {

    override fun invoke(isRestricted: Boolean): Single<Result<DataError, AutopayStatus?>> {
        return if (isRestricted) {
            Single.just(Result.Right(null))
        } else {
            outer.outer.networkService.accountFlow()
                .firstOrError()
                .flatMap { accountResult ->
                    accountResult.flatMapSingle { account ->
                        outer.outer.networkService.statusFor(account)
                    }
                }
        }
    }
}
