package app.outage.report

import app.account.domain.DataError
import app.base.unitResult
import io.reactivex.functions.Function
import arrow.core.Either as Result

/**
 * The fuses-and-breakers answer for bright or dim lights: as for a partial outage
 * (CheckFusesBreakersTypeHandler), the first answer leads to the confirmation, here of bright or
 * dim lights, and any other to the all-lights-out questions.
 */
class OutageTabsStateMapper(val viewModel: OutageReportViewModel) :
    Function<Result<DataError, TriState>, Result<DataError, Unit>> {
    override fun apply(answer: Result<DataError, TriState>): Result<DataError, Unit> =
        answer.map {
            when (it.ordinal) {
                0 -> viewModel.subjects.fusesBreakersChecked.onNext(Result.Right(LightingLevel.BRIGHT_DIM))
                else -> viewModel.subjects.allLightsOut.onNext(unitResult)
            }
        }
}
