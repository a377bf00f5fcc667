/*
 * Turns the offered default plans into display rows, one per plan and in the same order, with the
 * amount and count as formatted texts and a flag marking the current choice.
 */
package app.zennevia

import app.analytics.CollectionUtils
import app.common.ResourceText
import app.ui.model.UIDefaultPayArrangementPlan
import com.solretia.weenergies.models.DefaultPayArrangement
import com.wecenergygroup.wps.R

/** The offered plans as rows; the one matching the chosen amount and count is selected. */
internal object DefaultPlanRowBuilder : (Double, Int, List<DefaultPayArrangement>) -> List<UIDefaultPayArrangementPlan> {
    /**
     * A row is selected only when its amount equals the chosen amount exactly (Double ==) and its
     * count matches. For example, 50.0 with 6 selects only a 50.0 × 6 plan, so no row may be
     * selected.
     */
    override fun invoke(amount: Double, count: Int, plans: List<DefaultPayArrangement>): List<UIDefaultPayArrangementPlan> =
        plans.map { plan ->
            UIDefaultPayArrangementPlan(
                id = plan.id,
                amount = ResourceText(R.string.payment_arrangements_default_plan_amount, CollectionUtils.formatAmount(plan.amount)),
                count = ResourceText(R.string.payment_arrangements_default_plan_count, plan.count),
                isSelected = plan.amount == amount && plan.count == count,
                isBestOffer = plan.isBestOffer
            )
        }
}
