/*
 * Converts the contract page result into a UI result. A success value is passed on in a new
 * Either.Right, and a failure becomes an error result.
 */
package app.profile.contactmethod

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import p.b.a
import r.a.d0.j
import arrow.core.Either
import p.b.i

object StateResultMapper :
    j<a<DataError, ContractGroupState>, a<ErrorType, UiModel>> {
    override fun apply(
        result: a<DataError, ContractGroupState>
    ): a<ErrorType, UiModel> {
        return when (result) {
            is Either.Right -> Either.Right(result.i)
            is Either.Left -> result.i.run {
                // Only a network failure maps to the no-connection error; every other DataError
                // becomes GeneralError.
                val error = when (this) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
                UiModelResults.toErrorResult(error)
            }
        }
    }
}
