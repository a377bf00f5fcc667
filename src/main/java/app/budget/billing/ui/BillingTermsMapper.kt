/*
 * Maps a budget billing status result to terms text for the UI. A Right is formatted by
 * BillingTermsFormatter and rewrapped. A Left is reduced to an ErrorType, so the DataError detail
 * is dropped.
 */
package app.budget.billing.ui

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import arrow.core.Either as Result
import com.solretia.weenergies.models.BudgetBillingStatus
import io.reactivex.functions.Function
import p.b.value

class BillingTermsMapper :
    Function<Result<DataError, BudgetBillingStatus>, Result<ErrorType, ResourceText>> {
    override fun apply(t: Result<DataError, BudgetBillingStatus>): Result<ErrorType, ResourceText> =
        when (val result = t.map(BillingTermsFormatter)) {
            is Result.Right -> {
                Result.Right(result.value)
            }
            is Result.Left -> {
                // A NetworkError becomes NoInternetConnectionError, and every other DataError
                // collapses into GeneralError.
                UiModelResults.toErrorResult(
                    if (result.value is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                )
            }
        }
}
