/*
 * Converts an enrollment result that fails with a DataError into one that fails with an ErrorType
 * and succeeds with a ResourceText, using PlanButtonTextMapper for the button label.
 */
package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

object PlanEnrollResultMapper : Function<p.b.a<DataError, Boolean>, p.b.a<ErrorType, ResourceText>> {

    override fun apply(result: p.b.a<DataError, Boolean>): p.b.a<ErrorType, ResourceText> {
        return result.d(PlanButtonTextMapper).run {
            when (this) {
                is Either.Right -> Either.Right(this.i)
                is Either.Left -> {
                    // Only NetworkError maps to its own type, NoInternetConnectionError; every
                    // other DataError becomes GeneralError before UiModelResults.toErrorResult
                    // wraps it.
                    val errorType = when (this.i) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }
                    UiModelResults.toErrorResult(errorType)
                }
            }
        }

    }
}
