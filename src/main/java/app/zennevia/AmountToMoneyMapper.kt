/*
 * Turns a payment amount result into money text or a UI error. A Right amount, with null read as
 * 0.0, goes through CollectionUtils.toMoneyText and is wrapped in Right.
 */
package app.zennevia

import app.account.domain.DataError
import app.analytics.CollectionUtils
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i

object AmountToMoneyMapper : Function<a<DataError, Double?>, a<ErrorType, ResourceText>> {
    override fun apply(paymentAmountResult: a<DataError, Double?>): a<ErrorType, ResourceText> {
        // A Left NetworkError maps to NoInternetConnectionError, and every other DataError maps to
        // GeneralError, before UiModelResults.toErrorResult.
        return when (paymentAmountResult) {
            is Either.Right -> Either.Right(CollectionUtils.toMoneyText(paymentAmountResult.i ?: 0.0))
            is Either.Left -> UiModelResults.toErrorResult(
                when (paymentAmountResult.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
            )
        }
    }
}
