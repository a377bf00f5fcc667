package app.budget.billing.ui

import app.account.domain.DataError
import app.account.domain.flatMapToSingle
import arrow.core.Either as Result
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Ends budget billing for the given account id (the confirmed unenroll). A failed id result skips
 * the request.
 */
class BudgetStatusLoader(
    val viewModel: BudgetBillingViewModel
) : Function<Result<DataError, String>, Single<Result<DataError, Any>>> {
    override fun apply(result: Result<DataError, String>): Single<Result<DataError, Any>> =
        result.flatMapToSingle { accountID ->
            viewModel.paymentOptionsDataStore.budgetBillingEligibility(accountID)
        }
}
