/*
 * Picks the convenience fee out of loaded payment specifications, for
 * PaymentMethodRepository.availableCredit.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.unitDataModel
import arrow.core.Either
import com.solretia.weenergies.models.PaymentSpecifications
import io.reactivex.functions.Function

object PaymentLimitMapper : Function<Either<DataError, PaymentSpecifications>,
        Either<DataError, Double>> {
    /**
     * Every input yields a Right, so a specifications load error is not passed on to callers of
     * this mapper.
     */
    override fun apply(ms: Either<DataError, PaymentSpecifications>): Either<DataError, Double> =
            when (ms) {
                is Either.Right -> unitDataModel(ms.b.convenienceFee)
                // fixed fallback when the specifications could not be loaded
                is Either.Left -> unitDataModel(2.5)
            }
}
