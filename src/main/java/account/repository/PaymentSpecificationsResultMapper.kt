/*
 * First conversion in getPaymentSpecifications: turns the raw card fees response into
 * Either<DataError, Map<String, Double>> with dataModel().
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModel
import arrow.core.Either
import io.reactivex.functions.Function

object PaymentSpecificationsResultMapper : Function<z.f0.a.c<Map<String, Double>>,
        Either<DataError, Map<String, Double>>> {
    override fun apply(ms: z.f0.a.c<Map<String, Double>>): Either<DataError, Map<String, Double>> =
            ms.dataModel()
}
