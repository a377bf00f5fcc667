package app.budget.billing.ui

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.core.Result
import com.solretia.weenergies.models.BudgetBillingStatus
import io.reactivex.functions.Function

/**
 * Formats the displayed amount, and narrows failures to NoConnection or General.
 */
class BillingAmountMapper :
    Function<Result<DataError, BudgetBillingStatus>, Result<ErrorType, Any?>> {
    override fun apply(t: Result<DataError, BudgetBillingStatus>): Result<ErrorType, Any?> =
        when (val result = t.map(BillingAmountFormatter)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure ->
                UiModelResults.failure(
                    if (result.value is DataError.NoConnection) ErrorType.NoConnection else ErrorType.General
                )
        }
}
