package app.makepayment

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.functions.Function

/**
 * The down payment that a pending payment arrangement asks for; 0.0 when none is pending.
 */
object DownPaymentAmountMapper : Function<Either<DataError, PaymentArrangementDetails>, Either<DataError, Double>> {
    override fun apply(result: Either<DataError, PaymentArrangementDetails>): Either<DataError, Double> =
        result.map {
            if (it.enrolledState == EnrolledState.PENDING) it.fullAccessContent?.minimumDownPayment ?: 0.0 else 0.0
        }
}
