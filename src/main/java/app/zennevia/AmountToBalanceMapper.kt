/*
 * Turns a result into UI state for a balance: an Either.Left is reduced to one of two error types
 * through UiModelResults, and an Either.Right holding a number becomes currency text wrapped in a
 * new Either.Right.
 */
package app.zennevia

import app.account.domain.DataError
import app.analytics.CollectionUtils
import app.base.ErrorType
import app.common.ResourceText
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i
import app.base.UiModelResults

internal object AmountToBalanceMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(result: a<*, *>): a<*, *> {
        return when (result) {
            is Either.Left -> {
                // A Left must hold a DataError, or this cast throws a ClassCastException.
                val error: DataError = result.i as DataError
                val errorType: ErrorType = if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                UiModelResults.toErrorResult(errorType)
            }
            is Either.Right -> {
                val balance: ResourceText = CollectionUtils.toCurrencyText((result.i as Number).toDouble())
                Either.Right(balance)
            }
        }
    }
}
