package app.budget.billing.ui

import app.account.domain.DataError
import app.account.domain.flatMapToSingle
import arrow.core.Either
import com.solretia.weenergies.models.BudgetBillingStatus
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Enrolls the account in budget billing at the amount its status gives; a failed account or status
 * load is handed on without a request.
 */
class BudgetBillingPairMapper(
    private val viewModel: BudgetBillingViewModel
) : Function<Either<DataError, Pair<String, BudgetBillingStatus>>, Single<Either<DataError, Any>>> {
    override fun apply(result: Either<DataError, Pair<String, BudgetBillingStatus>>): Single<Either<DataError, Any>> =
        result.flatMapToSingle { (accountId, status) ->
            viewModel.paymentOptionsDataStore.updateBudgetAmount(accountId, status.content?.amount ?: 0.0)
        }
}
