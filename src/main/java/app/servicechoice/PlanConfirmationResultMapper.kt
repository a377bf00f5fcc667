/*
 * Rx Function that turns a plan result into confirmation text. PlanConfirmationMapper is handed to
 * d, a Right outcome is re-wrapped as the text and a Left outcome becomes an error result.
 */
package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.common.ResourceText
import com.solretia.weenergies.models.ServiceChoicePlan
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.UiModelResults

object PlanConfirmationResultMapper :
    Function<p.b.a<DataError, ServiceChoicePlan>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(result: p.b.a<DataError, ServiceChoicePlan>): p.b.a<ErrorType, ResourceText> =
            when (val mapped = result.d(PlanConfirmationMapper)) {
                is Either.Right -> Either.Right(mapped.i)
                is Either.Left -> UiModelResults.toErrorResult(if (mapped.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError)
            }
}
