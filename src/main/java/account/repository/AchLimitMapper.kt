/*
 * Maps a payment specifications result to a Double through AchLimitValueMapper, applied only on
 * the Right side, so a DataError on the Left passes through unchanged.
 */
package account.repository

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.PaymentSpecifications
import io.reactivex.functions.Function

object AchLimitMapper : Function<Either<DataError, PaymentSpecifications?>,
        Either<DataError, Double>> {
    override fun apply(dt: Either<DataError, PaymentSpecifications?>): Either<DataError, Double> =
            dt.map(AchLimitValueMapper)
}
