package app.makepayment

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.functions.Function
import y.c.a.e_2

/**
 * The due date of a pending payment arrangement's down payment (pendingArrangementDueDateMapper);
 * null when none is pending.
 */
object DownPaymentDateMapper : Function<Either<DataError, PaymentArrangementDetails>, Either<DataError, e_2?>> {
    override fun apply(result: Either<DataError, PaymentArrangementDetails>): Either<DataError, e_2?> =
        result.map(pendingArrangementDueDateMapper)
}
