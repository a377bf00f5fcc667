/*
 * Leaves a Right's i as is in a new Right and maps a Left's DataError to an ErrorType.
 */
package app.bill.breakdown2

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import arrow.core.Either
import p.b.i

object StatePassThroughMapper : r.a.d0.j<p.b.a<DataError, *>, p.b.a<ErrorType, *>> {
    override fun apply(accountIdResult: p.b.a<DataError, *>): p.b.a<ErrorType, *> =
        when (accountIdResult) {
            is Either.Right -> {
                Either.Right(accountIdResult.i)
            }

            is Either.Left -> {
                accountIdResult.i.let {
                    // Only NetworkError is singled out, as NoInternetConnectionError; every other
                    // DataError becomes GeneralError.
                    if (it is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                }.toErrorResult()
            }
        }
}
