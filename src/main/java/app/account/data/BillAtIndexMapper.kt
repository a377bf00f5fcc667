/*
 * Pairs the fixed index with the bill at that position; for example, index 3 over two bills gives
 * (3, null) instead of throwing.
 */
package app.account.data

import com.solretia.weenergies.models.Bill

internal class BillAtIndexMapper(private val index: Int) : (List<Bill>) -> Pair<Int, Bill?> {
	override fun invoke(items: List<Bill>): Pair<Int, Bill?> {
		val item = items.getOrNull(index)
		return index to item
	}
}
