/*
 * Continues setting a default card once the online profile id result is known, by passing that
 * result to flatMapSingle with a DefaultPaymentCardUpdater built from this mapper, which carries
 * the repository and target card id.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.flatMapSingle
import arrow.core.Either
import io.reactivex.Single
import io.reactivex.functions.Function

class PaymentCardLinkMapper(val repository: PaymentMethodRepository, val paymentCardId: String) :
        Function<Either<DataError, Any?>, Single<Either<DataError, Unit>>> {
    override fun apply(it: Either<DataError, Any?>): Single<Either<DataError, Unit>> =
            it.flatMapSingle(DefaultPaymentCardUpdater(this))
}
