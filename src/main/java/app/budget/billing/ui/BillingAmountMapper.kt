/*
 * Turns a budget billing status result into a display result. A Right is formatted through
 * BillingAmountFormatter and rewrapped as Any?. A Left goes through UiModelResults.toErrorResult:
 * a NetworkError becomes NoInternetConnectionError, and any other DataError becomes GeneralError.
 */
package app.budget.billing.ui

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import arrow.core.Either as Result
import com.solretia.weenergies.models.BudgetBillingStatus
import io.reactivex.functions.Function
import p.b.value

object BillingAmountMapper :
    Function<Result<DataError, BudgetBillingStatus>, Result<ErrorType, Any?>> {
    override fun apply(t: Result<DataError, BudgetBillingStatus>): Result<ErrorType, Any?> =
        when (val result = t.map(BillingAmountFormatter)) {
            is Result.Right -> Result.Right(result.value)
            is Result.Left ->
                UiModelResults.toErrorResult(
                    if (result.value is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                )
        }
}
