package app.makepayment

import app.base.ErrorType
import app.base.toErrorResult
import app.account.domain.DataError
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

/**
 * The unchecked casts expect a Triple of amount, type and maximum, or a DataError. Anything
 * else throws ClassCastException.
 */
class AmountValidationFunction<T, R>(val validator: AmountValidator) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        val result = t as p.b.a<*, *>
        // Request failures become UI errors; successful input is validated by AmountResultMapper.
        val mapped: p.b.a<ErrorType, p.b.a<ErrorType, Triple<Float, PaymentAmountType, Double>>> = when (result) {
            is Either.Right -> Either.Right(Either.Right(result.i as Triple<Float, PaymentAmountType, Double>))
            is Either.Left -> {
                // Only Network keeps its own type. Every other DataError becomes Generic.
                val error = result.i as DataError
                val defaultError = ErrorType.GeneralError
                (if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else defaultError).toErrorResult()
            }
        }
        return mapped.d(AmountResultMapper(this)) as R
    }
}
