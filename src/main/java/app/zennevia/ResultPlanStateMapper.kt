/*
 * Hands BalanceMessageMapper to the details result's d, then turns a Left into a UiModelResults
 * error, no-internet for a NetworkError and general for any other DataError, while a Right's i is
 * placed in a new Either.Right.
 */
package app.zennevia

import app.account.domain.DataError
import app.base.ErrorType
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.UiModelResults

internal object ResultPlanStateMapper : Function<a<DataError, PaymentArrangementDetails>, a<*, *>> {
    override fun apply(result: a<DataError, PaymentArrangementDetails>): a<*, *> {
        return when (val mapped = result.d(BalanceMessageMapper)) {
            is Either.Left -> {
                // This cast throws unless the Left holds a DataError.
                val error: DataError = mapped.i as DataError
                val errorType: ErrorType = if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                UiModelResults.toErrorResult(errorType)
            }
            is Either.Right -> Either.Right(mapped.i)
        }
    }
}
