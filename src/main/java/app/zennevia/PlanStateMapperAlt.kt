/*
 * Maps a plan-rows load result to the screen's error type, passing the rows through as they are.
 */
package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.ui.model.UIDefaultPayArrangementPlan
import arrow.core.Either
import io.reactivex.functions.Function

/** The plan rows; no connection stays itself, any other error is the general one. */
internal object PlanStateMapperAlt :
    Function<Either<DataError, List<UIDefaultPayArrangementPlan>>, Either<ErrorType, List<UIDefaultPayArrangementPlan>>> {
    /**
     * Only DataError.NetworkError becomes NoInternetConnectionError, and every other Left becomes
     * GeneralError, so the detail of the error is dropped. The Right is rewrapped because its left
     * type changes.
     */
    override fun apply(result: Either<DataError, List<UIDefaultPayArrangementPlan>>): Either<ErrorType, List<UIDefaultPayArrangementPlan>> =
        when (result) {
            is Either.Right -> Either.Right(result.b)
            is Either.Left -> UiModelResults.toErrorResult(
                if (result.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            )
        }
}
