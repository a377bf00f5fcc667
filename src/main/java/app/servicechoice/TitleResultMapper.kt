/*
 * Rx Function that turns a Boolean details result into a title text result. PlanTitleMapper is
 * handed to d, a Right outcome is re-wrapped as the title and a Left outcome goes through
 * UiModelResults.toErrorResult.
 */
package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.common.ResourceText
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.UiModelResults

object TitleResultMapper : Function<p.b.a<DataError, Boolean>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(details: p.b.a<DataError, Boolean>): p.b.a<ErrorType, ResourceText> =
            when (val mapped = details.d(PlanTitleMapper)) {
                is Either.Right -> Either.Right(mapped.i)
                // Connection failures get their own error type, anything else is generic.
                is Either.Left -> UiModelResults.toErrorResult(if (mapped.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError)
            }
}
