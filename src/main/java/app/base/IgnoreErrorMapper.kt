/*
 * Maps every DataError, regardless of kind, to ErrorType.GeneralError.
 */
package app.base

import app.account.domain.DataError

object IgnoreErrorMapper : (DataError) -> ErrorType {
    override fun invoke(it: DataError) = ErrorType.GeneralError
}
