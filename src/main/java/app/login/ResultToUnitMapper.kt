/*
 * Reduces a DataError-or-list result to a Single of DataError-or-Unit for a flatMap step. A
 * Right's list is dropped through UnitMapper, and a Left's DataError is rewrapped in a new Left.
 */
package app.login

import app.account.domain.DataError
import io.reactivex.Single
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

class ResultToUnitMapper : Function<p.b.a<DataError, List<Any>>, Single<p.b.a<DataError, Unit>>> {
    override fun apply(response: p.b.a<DataError, List<Any>>): Single<p.b.a<DataError, Unit>> {
        return when (response) {
            is Either.Right -> Single.just(response.i)
                .map(UnitMapper)

            is Either.Left -> {
                Single.just<p.b.a<DataError, Unit>>(Either.Left(response.i))
            }
        }
    }
}
