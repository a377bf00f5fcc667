/*
 * Rx Function that unwraps a Double result with valueOrDefault, using DataError.NoResult as the
 * default. Its Any return type lets either value pass through.
 */
package app.makepayment

import app.account.domain.DataError
import app.base.ErrorType
import app.util.extensions.valueOrDefault
import io.reactivex.functions.Function

val paymentAmountResultOperator =
    object : Function<p.b.a<ErrorType, Double>, Any> {
        override fun apply(amount: p.b.a<ErrorType, Double>): Any {
            return valueOrDefault(amount, DataError.NoResult)
        }
    }
