package app.makepayment

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.PaymentMethod
import io.reactivex.functions.Function

/**
 * The chosen payment method that a payment needs: no method chosen yet is the NoData error.
 */
object PaymentAmountResultOperator : Function<Either<DataError, PaymentMethod?>, Either<DataError, PaymentMethod>> {
    override fun apply(result: Either<DataError, PaymentMethod?>): Either<DataError, PaymentMethod> = when (result) {
        is Either.Right -> result.b?.let { Either.Right(it) } ?: Either.Left(DataError.NoData)
        is Either.Left -> result
    }
}
