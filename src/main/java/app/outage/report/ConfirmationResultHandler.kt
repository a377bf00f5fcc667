/*
 * Accepts the result of a report submission and branches on its two cases: success, or a DataError
 * failure.
 */
package app.outage.report

import app.account.domain.DataError
import app.base.unitResult
import arrow.core.Either as Result

internal object ConfirmationResultHandler : (Result<DataError, Unit>) -> Unit {
    override fun invoke(submitResult: Result<DataError, Unit>) {
        when (submitResult) {
            is Result.Right -> unitResult
            is Result.Left -> {
            }
        }
    }
}
