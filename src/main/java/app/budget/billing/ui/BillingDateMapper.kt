package app.budget.billing.ui

import arrow.core.Either as Result
import com.solretia.weenergies.models.BudgetBillingStatus
import io.reactivex.functions.Function

/**
 * Failures keep their original error value; only a success is formatted.
 */
object BillingDateMapper :
    Function<Result<Any, BudgetBillingStatus>, Result<Any, String>> {
    override fun apply(t: Result<Any, BudgetBillingStatus>): Result<Any, String> =
        t.map(BillingDateFormatter)
}
