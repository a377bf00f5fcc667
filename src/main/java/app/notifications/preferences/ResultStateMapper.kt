/*
 * Converts an Int data result into a UI result, turning the success value into text and mapping
 * errors to error types.
 */
package app.notifications.preferences

import app.account.domain.DataError
import app.base.ErrorType
import app.common.ResourceText
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i
import app.base.UiModelResults
import app.base.uiModelSuccess

object ResultStateMapper : Function<a<DataError, Int>, a<ErrorType, ResourceText>> {

    override fun apply(input: a<DataError, Int>): a<ErrorType, ResourceText> {
        return when (input) {
            is Either.Right -> {
                // For example, a Right holding 3 becomes success text "3".
                val data = ResourceText.ofText(input.i.toString())
                data.uiModelSuccess
            }
            is Either.Left -> {
                input.i.run {
                    // Only DataError.NetworkError maps to NoInternetConnectionError; every other
                    // error becomes GeneralError.
                    val errorType = when (this) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }
                    UiModelResults.toErrorResult(errorType)
                }
            }
        }
    }
}
