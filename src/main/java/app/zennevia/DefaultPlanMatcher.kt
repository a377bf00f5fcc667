/*
 * Checks whether the amount and count pair equals any listed default arrangement, with both fields
 * matching exactly.
 */
package app.zennevia

import com.solretia.weenergies.models.DefaultPayArrangement

object DefaultPlanMatcher : (Double, Int, List<DefaultPayArrangement>) -> Boolean {
    override fun invoke(amount: Double, count: Int, arrangements: List<DefaultPayArrangement>): Boolean {
        return when {
            // An empty list gives false, since there is no plan to compare.
            arrangements.isEmpty() -> false
            else -> arrangements.any { plan ->
                plan.amount == amount && plan.count == count
            }
        }
    }
}
