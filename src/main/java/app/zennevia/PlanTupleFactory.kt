/*
 * Packs the selected count, the default plans and the down payment into a Triple, in the order
 * that PlanSelectionConsumer destructures it.
 */
package app.zennevia

import com.solretia.weenergies.models.DefaultPayArrangement

internal object PlanTupleFactory : (
        Int,
        List<DefaultPayArrangement>,
        Double
) -> Triple<Int, List<DefaultPayArrangement>, Double> {
    override fun invoke(
        selectedCount: Int,
        defaultPlans: List<DefaultPayArrangement>,
        downPayment: Double
    ): Triple<Int, List<DefaultPayArrangement>, Double> =
        Triple(selectedCount, defaultPlans, downPayment)
}
