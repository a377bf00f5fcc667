package app.budget.billing.ui

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import app.core.Result
import com.solretia.weenergies.models.BudgetBillingStatus
import io.reactivex.functions.Function

/**
 * Formats the terms text, and narrows failures to NoConnection or General.
 */
class BillingTermsMapper :
    Function<Result<DataError, BudgetBillingStatus>, Result<ErrorType, ResourceText>> {
    override fun apply(t: Result<DataError, BudgetBillingStatus>): Result<ErrorType, ResourceText> =
        when (val result = t.map(BillingTermsFormatter)) {
            is Result.Success -> {
                Result.Success(result.value)
            }
            is Result.Failure -> {
                // Every DataError except NoConnection becomes General.
                UiModelResults.failure(
                    if (result.value is DataError.NoConnection) ErrorType.NoConnection else ErrorType.General
                )
            }
        }
}
