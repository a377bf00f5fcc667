/*
 * Translates a backend ApigeeError into the ErrorType used when adding an ACH account.
 * NO_RECORD_FOUND becomes AchRoutingNotFoundError, TECHNICAL_ISSUE becomes
 * AddAchConnectivityError, and every other value becomes GeneralError.
 */
package app.paymentmethods

import app.account.domain.ApigeeError
import app.account.domain.ApigeeError.NO_RECORD_FOUND
import app.account.domain.ApigeeError.TECHNICAL_ISSUE
import app.base.ErrorType
import app.base.ErrorType.AchRoutingNotFoundError
import app.base.ErrorType.AddAchConnectivityError
import app.base.ErrorType.GeneralError

object ErrorCodeMapper : (ApigeeError) -> ErrorType {
    override operator fun invoke(it: ApigeeError) = when(it) {
        NO_RECORD_FOUND -> AchRoutingNotFoundError
        TECHNICAL_ISSUE -> AddAchConnectivityError
        else -> GeneralError
    }
}
