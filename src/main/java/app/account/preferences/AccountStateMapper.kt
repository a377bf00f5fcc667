/*
 * Maps a data-layer account result to a UI result. Success passes the account through unchanged, a
 * network error becomes NoInternetConnectionError, and every other error becomes GeneralError.
 */
package app.account.preferences

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.base.uiModelSuccess
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

object AccountStateMapper : Function<p.b.a<DataError, Account>, p.b.a<ErrorType, Account>> {

    override fun apply(result: p.b.a<DataError, Account>): p.b.a<ErrorType, Account> =
        when (result) {
            is Either.Right -> result.i.uiModelSuccess
            is Either.Left -> when (result.i) {
                is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                else -> ErrorType.GeneralError
            }.toErrorResult()
        }
}
