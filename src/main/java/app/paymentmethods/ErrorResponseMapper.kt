/*
 * Turns a DataError into an ErrorType by calling mapApigeeError with AddAchConnectivityError and
 * ErrorCodeMapper as its two arguments.
 */
package app.paymentmethods

import app.account.domain.DataError
import app.account.domain.mapApigeeError
import app.base.ErrorType
import app.base.ErrorType.AddAchConnectivityError

object ErrorResponseMapper : (DataError) -> ErrorType {
    override operator fun invoke(it: DataError) = it.mapApigeeError(AddAchConnectivityError, ErrorCodeMapper)
}
