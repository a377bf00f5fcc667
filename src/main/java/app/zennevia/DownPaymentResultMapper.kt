/*
 * Converts a nullable down payment result into a message result. It calls d with
 * DownPaymentMessageMapper and translates failures into ErrorType values.
 */
package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i
import p.b.d

internal object DownPaymentResultMapper :
    Function<a<DataError, Double?>, a<ErrorType, ResourceText>> {
    override fun apply(
        result: a<DataError, Double?>
    ): a<ErrorType, ResourceText> =
        when (val mappedResult = result.d(DownPaymentMessageMapper)) {
            is Either.Right -> Either.Right(mappedResult.i)
            is Either.Left ->
                UiModelResults.toErrorResult(
                    when (mappedResult.i) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }
                )
        }
}
