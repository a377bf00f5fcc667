/*
 * Maps a lights-out selection to Unit. On success it runs LightsOutScopeSelectionHandler, which
 * publishes the next step. A DataError passes through unchanged and touches no subjects.
 */
package app.outage.report

import app.account.domain.DataError
import io.reactivex.functions.Function
import arrow.core.Either as Result

internal class LightsOutSelectionMapper<T, R>(val viewModel: OutageReportViewModel) :
    Function<Result<DataError, LightsOutScope>, Result<DataError, Unit>> {

    override fun apply(lightsOutSelection: Result<DataError, LightsOutScope>): Result<DataError, Unit> =
        lightsOutSelection.map(LightsOutScopeSelectionHandler(this))

}
