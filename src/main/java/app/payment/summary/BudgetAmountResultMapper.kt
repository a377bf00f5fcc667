/*
 * Turns a budget billing status result into the current budget amount text, and turns data errors
 * into UI error types.
 */
package app.payment.summary

import app.base.ErrorType
import app.common.ResourceText
import app.account.domain.DataError
import com.solretia.weenergies.models.BudgetBillingStatus
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.toErrorResult

internal object BudgetAmountResultMapper :
    r.a.d0.j<p.b.a<DataError, BudgetBillingStatus>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(result: p.b.a<DataError, BudgetBillingStatus>): p.b.a<ErrorType, ResourceText> {
        // The result first goes through d with BudgetAmountText, and then the outcome is matched
        // as Either.Right or Either.Left.
        return when (val amount = result.d(BudgetAmountText)) {
            is Either.Right -> {
                // A new Either.Right is built because the left type changes to ErrorType.
                Either.Right(amount.i)
            }
            is Either.Left -> {
                // Only a NetworkError gives NoInternetConnectionError; every other DataError gives
                // GeneralError.
                when (amount.i) {
                    is DataError.NetworkError -> {
                        ErrorType.NoInternetConnectionError.toErrorResult()
                    }
                    else -> {
                        ErrorType.GeneralError.toErrorResult()
                    }
                }
            }
        }
    }
}
