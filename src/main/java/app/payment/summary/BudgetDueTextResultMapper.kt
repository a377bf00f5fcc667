/*
 * Turns a budget billing status result into the formatted settlement date string, and turns data
 * errors into UI error types.
 */
package app.payment.summary

import app.base.ErrorType
import app.account.domain.DataError
import com.solretia.weenergies.models.BudgetBillingStatus
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.toErrorResult

internal object BudgetDueTextResultMapper :
    r.a.d0.j<p.b.a<DataError, BudgetBillingStatus>, p.b.a<ErrorType, String>> {
    override fun apply(result: p.b.a<DataError, BudgetBillingStatus>): p.b.a<ErrorType, String> {
        // The result goes through d with BudgetBillingDueText, so a missing date gives an empty
        // string on the Right side rather than an error.
        return when (val billingInfo = result.d(BudgetBillingDueText)) {
            is Either.Right -> {
                Either.Right(billingInfo.i)
            }
            is Either.Left -> {
                // NetworkError maps to NoInternetConnectionError; any other DataError maps to
                // GeneralError.
                when (billingInfo.i) {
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
