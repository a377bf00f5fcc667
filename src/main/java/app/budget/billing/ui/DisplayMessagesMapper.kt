/*
 * Wraps DisplayMessagesExtractor as an Rx Function by passing it to d on the status result; the
 * left type stays a wildcard on both sides.
 */
package app.budget.billing.ui

import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.models.DisplayMessage
import p.b.a
import io.reactivex.functions.Function
import p.b.d

object DisplayMessagesMapper : Function<a<*, BudgetBillingStatus>, a<*, List<DisplayMessage>>> {
    override fun apply(result: a<*, BudgetBillingStatus>) = result.d(DisplayMessagesExtractor)
}
