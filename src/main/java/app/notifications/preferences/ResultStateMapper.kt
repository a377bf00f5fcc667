package app.notifications.preferences

import app.account.domain.DataError
import app.base.ErrorType
import app.base.success
import app.base.toErrorResult
import app.common.ResourceText
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i

object ResultStateMapper : Function<a<DataError, Int>, a<ErrorType, ResourceText>> {

    override fun apply(input: a<DataError, Int>): a<ErrorType, ResourceText> {
        return when (input) {
            is Either.Right -> {
                // The Int is shown as its decimal text, e.g. 3 becomes "3".
                val data = ResourceText.FACTORY.create(input.i.toString())
                data.success()
            }
            is Either.Left -> {
                input.i.run {
                    // Only NetworkError maps to NoInternetConnectionError; every other DataError
                    // becomes GeneralError.
                    val errorType = when (this) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError.instance
                        else -> ErrorType.GeneralError.instance
                    }
                    toErrorResult(errorType)
                }
            }
        }
    }
}
