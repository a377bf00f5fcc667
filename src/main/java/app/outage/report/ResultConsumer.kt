package app.outage.report

import app.account.domain.DataError
import arrow.core.Either as Result

/** Final subscriber of the bright-or-dim answer (OutageTabsStateMapper has led on already). */
object ResultConsumer : (Result<DataError, Unit>) -> Unit {
    override fun invoke(result: Result<DataError, Unit>) = Unit
}
