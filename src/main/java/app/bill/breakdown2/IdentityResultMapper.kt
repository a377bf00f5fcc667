/*
 * Keeps a Right's i as a new Right and replaces a Left's DataError with an ErrorType.
 * ResultFlatMapper hands this object to v.
 */
package app.bill.breakdown2

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import arrow.core.Either
import p.b.i

object IdentityResultMapper : r.a.d0.j<p.b.a<DataError, *>, p.b.a<ErrorType, *>> {
    override fun apply(result: p.b.a<DataError, *>): p.b.a<ErrorType, *> = when (result) {
        is Either.Right -> Either.Right(result.i)
        is Either.Left -> {
            result.i.let {
                // No DataError case besides NetworkError is told apart.
                if (it is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            }.toErrorResult()
        }
    }
}
