/*
 * Receives the outcome of the heard-something step as either success or a DataError, and branches
 * on the two cases.
 */
package app.outage.report

import app.account.domain.DataError
import app.base.unitResult
import arrow.core.Either as Result

internal object HearSomethingResultHandler : (Result<DataError, Unit>) -> Unit {
    override fun invoke(status: Result<DataError, Unit>) {
        when (status) {
            is Result.Right -> unitResult
            is Result.Left -> {
            }
        }
    }

}
