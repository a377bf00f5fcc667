/*
 * Returns the largest bill total as a Float, or 0 for an empty list.
 */
package app.ui.legend

import com.solretia.weenergies.models.Bill

object MaxBillAmountFunction : Function1<List<Bill>, Float> {
    override fun invoke(input: List<Bill>): Float =
        input.map(Bill::total)
            .maxOrNull()?.toFloat() ?: 0f
}
