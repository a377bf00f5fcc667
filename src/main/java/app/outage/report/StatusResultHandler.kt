/*
 * Takes no action on either outcome; writing the when as an expression with .let makes Kotlin
 * require both branches.
 */
package app.outage.report

import app.account.domain.DataError
import arrow.core.Either as Result

object StatusResultHandler : (Result<DataError, Unit>) -> Unit {
    override fun invoke(result: Result<DataError, Unit>) {
        when (result) {
            is Result.Left -> {
            }
            is Result.Right -> {
            }
        }.let { }
    }
}
