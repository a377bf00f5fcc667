/*
 * Maps only the success side of a status result to its start date text through
 * BillingDateFormatter, and passes DataError failures through unchanged.
 */
package app.budget.billing.ui

import app.account.domain.DataError
import arrow.core.Either as Result
import com.solretia.weenergies.models.BudgetBillingStatus
import io.reactivex.functions.Function

object BillingDateMapper :
    Function<Result<DataError, BudgetBillingStatus>, Result<DataError, String>> {
    override fun apply(t: Result<DataError, BudgetBillingStatus>): Result<DataError, String> =
        t.map(BillingDateFormatter)
}
