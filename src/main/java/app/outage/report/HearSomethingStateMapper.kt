package app.outage.report

import app.account.domain.DataError
import io.reactivex.functions.Function
import arrow.core.Either as Result

/**
 * Folding is done by a HeardSomethingHandler that is given this mapper, including its public
 * viewModel.
 */
internal class HearSomethingStateMapper(val viewModel: OutageReportViewModel) :
    Function<Result<DataError, YesNoAnswer>, Result<DataError, Unit>> {

    /**
     * Applies this function to the given argument.
     *
     * @param outageStatusResult the function argument
     * @return the function result
     */
    override fun apply(outageStatusResult: Result<DataError, YesNoAnswer>): Result<DataError, Unit> =
        outageStatusResult.map(HeardSomethingHandler(this))
}
