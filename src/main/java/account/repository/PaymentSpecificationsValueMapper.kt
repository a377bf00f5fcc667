/*
 * Second conversion in getPaymentSpecifications: turns a successful fee map into
 * PaymentSpecifications through PaymentSpecificationsMapper and leaves a DataError unchanged.
 */
package account.repository

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.PaymentSpecifications
import io.reactivex.functions.Function

object PaymentSpecificationsValueMapper : Function<Either<DataError, Map<String, Double>>,
        Either<DataError, PaymentSpecifications>> {
    override fun apply(it: Either<DataError, Map<String, Double>>): Either<DataError, PaymentSpecifications> =
            it.map(PaymentSpecificationsMapper)
}
