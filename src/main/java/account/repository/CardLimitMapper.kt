/*
 * Maps a payment specifications result to a Double through CardLimitValueMapper on the Right side
 * only, for PaymentMethodRepository.minimumDue, and lets errors pass through.
 */
package account.repository

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.PaymentSpecifications
import io.reactivex.functions.Function

object CardLimitMapper : Function<Either<DataError, PaymentSpecifications?>,
        Either<DataError, Double>> {
    override fun apply(it: Either<DataError, PaymentSpecifications?>): Either<DataError, Double> =
            it.map(CardLimitValueMapper)
}
