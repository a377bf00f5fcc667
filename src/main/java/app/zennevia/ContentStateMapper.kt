/*
 * Passes PlanActivePredicate to the details result's d and branches on the outcome: an Either.Left
 * becomes a UiModelResults error, NoInternetConnectionError for a NetworkError or GeneralError
 * otherwise, while an Either.Right is rewrapped unchanged.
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

internal object ContentStateMapper : Function<a<DataError, PaymentArrangementDetails>, a<*, *>> {
    override fun apply(result: a<DataError, PaymentArrangementDetails>): a<*, *> {
        return when (val mapped = result.d(PlanActivePredicate)) {
            is Either.Left -> {
                val error: DataError = mapped.i as DataError
                val errorType: ErrorType = if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                UiModelResults.toErrorResult(errorType)
            }
            is Either.Right -> {
                // The value is typed Any?, so it is forwarded whatever type d produced.
                val value: Any? = mapped.i
                Either.Right(value)
            }
        }
    }
}
